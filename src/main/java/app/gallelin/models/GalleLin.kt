package app.gallelin.models

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * One section (`S`) of a medication plan with its medication entries.
 */
@Root(name = "S", strict = false)
class GalleLin {
    /**
     * Stays null, not empty, when the section has no M entries.
     */
    @field:ElementList(entry = "M", inline = true, required = false)
    var galleLinItems: List<GalleLinItem>? = null
}
