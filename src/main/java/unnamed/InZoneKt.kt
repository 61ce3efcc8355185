package unnamed

import org.threeten.bp.Instant as f_2
import org.threeten.bp.ZoneId as r_2
import org.threeten.bp.ZonedDateTime as u_2

infix fun f_2.withZone(zone: r_2): u_2 = u_2.ofInstant(this, zone)
