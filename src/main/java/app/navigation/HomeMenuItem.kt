/*
 * Names the home menu entries, each paired with a fixed text label.
 */
package app.navigation

enum class HomeMenuItem(val label: String) {
    PREORDER("Reservierung"),
    INTERACTION("Wechselwirkungs_Check"),
    LEAFLET("Beipackzettel"),
    MY_DRUGS("Meine_Liste"),
    REMINDERS("Erinnerungen"),
    UNKNOWN("")
}
