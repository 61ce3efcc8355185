package app.gallelin.models

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * One medication entry (`M`) of a medication plan: its PZN (`p`) and its hint text (`i`).
 */
@Root(name = "M", strict = false)
class GalleLinItem {
    /**
     * A missing attribute keeps the empty default instead of failing the parse. Because strict is
     * false, unknown attributes are skipped.
     */
    @field:Attribute(name = "p", required = false)
    var pzn: String = ""

    @field:Attribute(name = "i", required = false)
    var info: String = ""
}
