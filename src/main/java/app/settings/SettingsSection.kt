/*
 * Lists the settings entries, pairing each title string resource with its navigation target. The
 * declaration order sets each ordinal, which fromOrdinal relies on.
 */
package app.settings

import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation

enum class SettingsSection(val titleResId: Int, val navigation: AppNavigation) {

    USER_DATA(R.string.settings_my_data, AppNavigation.SETTINGS_MY_DATA),
    YOUR_PHARMACY(R.string.pharmacy_change_title, AppNavigation.SETTINGS_RESELECT_APO),
    EXPORT(R.string.settings_export, AppNavigation.SETTINGS_DATA_SAVE),
    SECURITY(R.string.new_nav_section_4_item_3_sub_6, AppNavigation.SETTINGS_PIN),
    TRACKING(R.string.settings_tracking, AppNavigation.SETTINGS_DATA_USAGE),
    PRIVACY(R.string.settings_privacy, AppNavigation.PRIVACY),
    IMPRINT(R.string.settings_imprint, AppNavigation.IMPRINT),
    FEEDBACK(R.string.new_nav_section_4_item_3_sub_1, AppNavigation.SETTINGS_FEEDBACK),
    ABOUT(R.string.new_nav_section_about, AppNavigation.ABOUT),
    DEVELOPER(R.string.settings_developer_option, AppNavigation.DEVELOPER);

    companion object {
        /**
         * Maps an ordinal back to its entry, e.g. 2 gives EXPORT; a negative or too large value
         * throws ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int) = values()[ordinal]
    }
}
