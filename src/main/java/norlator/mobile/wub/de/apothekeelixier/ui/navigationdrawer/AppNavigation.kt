/*
 * Lists the app's navigation destinations. Each one is keyed by a string resource id and can also
 * carry a string resource naming an intent host, a parent destination that forms a one-level
 * hierarchy, and a flag for entries shown outside the drawer. The companion finds a destination
 * from either a resource id or an intent host string. Both lookups scan the constants in
 * declaration order, so the first match wins, and both fall back to NO_NAVIGATION.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer

import android.content.Context
import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R

/**
 * A value of -1 in intentNavigationUri means the entry has no intent host, and the intent lookup
 * skips it. Every parent passed here (MY_MEDICINES, KNOWLEDGE, SETTINGS) is declared above the
 * entries that name it.
 */
enum class AppNavigation(@StringRes val id: Int, @StringRes val intentNavigationUri: Int = -1, val parentNavigation: AppNavigation? = null, val outsideTheDrawer: Boolean = false) {
    HOMESCREEN(R.string.new_nav_section_1_item_1),
    KIOSK(R.string.new_nav_section_1_item_2, outsideTheDrawer = true),
    KIOSK_V2(R.string.new_nav_section_1_item_2_v2, outsideTheDrawer = true),
    EMERGENCY(R.string.new_nav_section_1_item_4, R.string.uri_host_emergency),
    /**
     * Same id and host as EMERGENCY, which is declared first, so neither companion lookup ever
     * returns this entry.
     */
    EMERGENCY_RESULTS(R.string.new_nav_section_1_item_4, R.string.uri_host_emergency),
    MY_MEDICINES(R.string.new_nav_section_2_item_1),
    PLANNER(R.string.new_nav_section_2_item_1_sub_1, R.string.uri_host_alsaria, MY_MEDICINES),
    PREORDER(R.string.new_nav_section_2_item_1_sub_2, R.string.uri_host_preorder, MY_MEDICINES),
    REMINDERS(R.string.new_nav_section_2_item_2, R.string.uri_host_reminders, MY_MEDICINES),
    INTERACTIONS(R.string.new_nav_section_2_item_4, R.string.uri_host_interactions, MY_MEDICINES),
    LEAFLET(R.string.new_nav_section_2_item_5, R.string.uri_host_leaflet, MY_MEDICINES),
    PHARMACY(R.string.new_nav_section_3_item_1, R.string.uri_host_services),
    SHOP(R.string.new_nav_section_3_item_2, outsideTheDrawer = true),
    SPECIAL_OFFERS(R.string.new_nav_section_3_item_3),
    KNOWLEDGE(R.string.new_nav_section_3_item_4, R.string.uri_host_adviser),
    NEWS(R.string.new_nav_section_3_item_4_sub_1, R.string.uri_host_news, KNOWLEDGE),
    MAGAZINES(R.string.new_nav_section_1_item_3, R.string.uri_host_magazines, KNOWLEDGE),
    ARTICLES(R.string.new_nav_section_3_item_4_sub_2, parentNavigation = KNOWLEDGE),
    /**
     * Shares uri_host_magazines with MAGAZINES, so an intent naming that host resolves to
     * MAGAZINES.
     */
    LIBRARY_MAGAZINES(R.string.new_nav_section_3_item_4_sub_3, R.string.uri_host_magazines, KNOWLEDGE),
    KNOWLEDGE_LABO(R.string.new_nav_section_3_item_4_sub_4, R.string.uri_host_labo, KNOWLEDGE),
    KNOWLEDGE_HERBS(R.string.new_nav_section_3_item_4_sub_5, R.string.uri_host_herbs, KNOWLEDGE),
    KNOWLEDGE_GLOSSARY(R.string.new_nav_section_3_item_4_sub_6, R.string.uri_host_glossary, KNOWLEDGE),
    /**
     * Shares uri_host_adviser with KNOWLEDGE, so an intent naming that host resolves to KNOWLEDGE.
     */
    KNOWLEDGE_ADVISER(R.string.new_nav_section_3_item_4_sub_7, R.string.uri_host_adviser, KNOWLEDGE),
    AR_SCANNER(R.string.new_nav_section_4_item_1, R.string.uri_host_ar_scanner, outsideTheDrawer = true),
    MAIL(R.string.new_nav_section_4_item_2_sub_1, R.string.uri_host_email, outsideTheDrawer = true),
    CONTACT_MENU_PARENT(R.string.new_nav_section_4_item_2),
    CALLBACK(R.string.new_nav_section_4_item_2_sub_2, R.string.uri_host_call),
    /**
     * Shares uri_host_call with CALLBACK, which the intent lookup reaches first.
     */
    CALLBACK_DRAWER(R.string.contact_call, R.string.uri_host_call, outsideTheDrawer = true),
    PHARMACY_MAP(R.string.new_nav_section_4_item_2_sub_3, outsideTheDrawer = true),

    SETTINGS(R.string.new_nav_section_4_item_3, R.string.uri_host_settings),
    SETTINGS_FEEDBACK(R.string.new_nav_section_4_item_3_sub_1, parentNavigation = SETTINGS, outsideTheDrawer = true),
    SETTINGS_DATA_SAVE(R.string.new_nav_section_4_item_3_sub_2, parentNavigation = SETTINGS),
    SETTINGS_MY_DATA(R.string.new_nav_section_4_item_3_sub_3, parentNavigation = SETTINGS),
    SETTINGS_RESELECT_APO(R.string.new_nav_section_4_item_3_sub_4, parentNavigation = SETTINGS),
    SETTINGS_DATA_USAGE(R.string.new_nav_section_4_item_3_sub_5, parentNavigation = SETTINGS),
    SETTINGS_PIN(R.string.new_nav_section_4_item_3_sub_6, parentNavigation = SETTINGS),
    PRIVACY(R.string.new_nav_section_4_item_4, parentNavigation = SETTINGS),
    IMPRINT(R.string.new_nav_section_4_item_5, parentNavigation = SETTINGS),

    /**
     * The -1 id matches no resource, so getById(-1) reaches this entry only because no other entry
     * has -1 as its id.
     */
    NO_NAVIGATION(-1),
    /**
     * Shares uri_host_emergency with EMERGENCY, so intents naming that host never resolve here.
     */
    EMERGENCY_WIDGET(R.string.nav_section_2_item_1, R.string.uri_host_emergency),
    PLANNER_PLUS(R.string.nav_section_3_item_2_plus, R.string.uri_host_alsaria, MY_MEDICINES),
    HOMEPAGE(R.string.nav_section_5_item_2, R.string.uri_host_homepage, outsideTheDrawer = true),
    ABOUT(R.string.new_nav_section_about, R.string.uri_host_about, outsideTheDrawer = true),

    DEVELOPER(R.string.settings_developer_option, outsideTheDrawer = true);

    companion object {
        @JvmStatic
        fun getById(@StringRes id: Int): AppNavigation {
            for (rule in AppNavigation.values()) {
                if (rule.id == id) return rule
            }
            return NO_NAVIGATION
        }

        @JvmStatic
        fun getByNavigationByIntent(context: Context, intentNavigation: String): AppNavigation {
            for (rule in AppNavigation.values()) {
                if (rule.intentNavigationUri != -1) {
                    if (context.getString(rule.intentNavigationUri) == intentNavigation) {
                        return rule
                    }
                }
            }
            return NO_NAVIGATION
        }
    }
}
