/*
 * Lists navigation levels, each with a numeric id and a text name; the ids are not consecutive.
 */
package app.navigation

enum class LevelStage(val id: Int, val levelName: String) {
    LEVEL_START(1, "Start"),
    LEVEL_SERVICES(12, "Services"),
    LEVEL_PUBLISHER(15, "Verlag"),
    LEVEL_PHARMACY_SERVICES(16, "Apotheken_Service"),
    LEVEL_USER_DATA(17, "Benutzerdaten")
}
