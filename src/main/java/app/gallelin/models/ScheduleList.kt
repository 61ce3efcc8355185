package app.gallelin.models

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * A medication plan as read from its XML (root element `MP`): its sections, each one a [GalleLin].
 */
@Root(name = "MP", strict = false)
class ScheduleList {
    /**
     * Stays null when the plan has no S sections. Because strict is false, unknown elements are
     * skipped.
     */
    @field:ElementList(entry = "S", inline = true, required = false)
    var medPlans: List<GalleLin>? = null
}
