/*
 * Chooses the target of ContactButtonsFragment's email contact flow.
 */
package app.settings

enum class ContactTo {
    PHARMACY,
    FEEDBACK
}
