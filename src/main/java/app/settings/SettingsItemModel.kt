/*
 * Pairs a settings section with whether it is currently selected.
 */
package app.settings

data class SettingsItemModel(
    val option: SettingsSection,
    var isSelected: Boolean
)
