/*
 * Lists the theme properties a cooperation file may set, each tied to the exact key used in its
 * lines. fromKey turns a key back into its constant and returns null for unknown keys, which makes
 * parseLine skip those lines.
 */
package app.cooperation

enum class CooperationProperty(private val propertyKey: String) {
    COOPERATION_HEADER_BACKGROUND_COLOR("app.coop.header.background.color"),
    COOPERATION_HEADER_BORDER_COLOR("app.coop.header.border.color"),
    COOPERATION_MENU_BAR_BACKGROUND_COLOR("app.coop.menubar.background.color"),
    COOPERATION_MENU_BAR_TEXT_COLOR("app.coop.menubar.text.color"),
    COOPERATION_MENU_BAR_ICON_COLOR("app.coop.menubar.icon.color"),
    COOPERATION_NEWSLIST_BORDER_COLOR("app.coop.newslist.border.color"),
    COOPERATION_NEWSLIST_SEPARATOR_COLOR("app.coop.newslist.separator.color");

    fun getPropertyKey() = propertyKey

    companion object {
        fun fromKey(key: String) = values().firstOrNull { it.getPropertyKey() == key }
    }
}
