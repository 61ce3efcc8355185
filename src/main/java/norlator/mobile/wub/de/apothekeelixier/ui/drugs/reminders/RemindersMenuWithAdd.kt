/*
 * Implements RemindersMenu without overriding anything, so every interface default applies.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

class RemindersMenuWithAdd() : RemindersMenu
