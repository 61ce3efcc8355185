/*
 * A RemindersMenu whose shouldDisplayAdd getter returns true on every read.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

class RemindersMenuAlwaysAdd() : RemindersMenu {

    override val shouldDisplayAdd: Boolean
        get() = true
}
