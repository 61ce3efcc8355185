/*
 * Final class with no members, usable only as a distinct type.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

public final class ReminderPlaceholder {
}
