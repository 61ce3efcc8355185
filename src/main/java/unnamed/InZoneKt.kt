package unnamed

import cg.f_2
import cg.r_2
import cg.u_2

infix fun f_2.withZone(zone: r_2): u_2 = u_2.x(this, zone)
