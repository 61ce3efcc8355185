/*
 * Enumerates the home screen widget kinds, pairing each kind's text identifier with its app
 * navigation target; NO_NAVIGATION marks kinds that have no destination. The companion turns a
 * text identifier back into a kind and falls back to UNKNOWN. Some identifiers are shared by two
 * kinds, and for these the lookup returns whichever kind is declared first.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation

/**
 * Enum constructors are private, so the declared constants are the only instances.
 */
enum class WidgetKind private constructor(
    val kindText: String,
    val appNavigation: AppNavigation
) {

    ANIMATION("animation", AppNavigation.NO_NAVIGATION),
    AUDIOPLAYER("audioPlayer", AppNavigation.NO_NAVIGATION),
    IMAGEGALLERY("imageGallery", AppNavigation.NO_NAVIGATION),
    HTMLPAGE("htmlPage", AppNavigation.NO_NAVIGATION),
    IMAGE("image", AppNavigation.NO_NAVIGATION),
    LINK("link", AppNavigation.NO_NAVIGATION),
    POPOVER("popover", AppNavigation.NO_NAVIGATION),
    VIDEO("video", AppNavigation.NO_NAVIGATION),
    OPENING_HRS("openingHours", AppNavigation.NO_NAVIGATION),

    INFO("infoWidget", AppNavigation.NO_NAVIGATION),
    TODAY_OPENING_HRS("todayOpeningHours", AppNavigation.NO_NAVIGATION),
    /**
     * EMERGENCY and EMERGENCY_WIDGET share the identifier "emergencyService", so text lookup
     * always yields EMERGENCY, the earlier one.
     */
    EMERGENCY("emergencyService", AppNavigation.EMERGENCY),
    EMERGENCY_WIDGET("emergencyService", AppNavigation.EMERGENCY_WIDGET),
    /**
     * MEDICATION_PLUS is declared before MEDICATION with the same identifier, so looking up
     * "medicationButton" yields MEDICATION_PLUS.
     */
    MEDICATION_PLUS("medicationButton", AppNavigation.PLANNER_PLUS),
    MEDICATION("medicationButton", AppNavigation.PLANNER),
    NORLATOR("norlatorButton", AppNavigation.KIOSK),
    PREORDER("preorderButton", AppNavigation.PREORDER),
    AR_SCANNER("augmentedRealityButton", AppNavigation.AR_SCANNER),

    MAGAZINES("auButton", AppNavigation.MAGAZINES),
    CALLBACK("requestCallbackButton", AppNavigation.CALLBACK),
    PACKAGES("packageInsertButton", AppNavigation.LEAFLET),
    NEWS("newsButton", AppNavigation.NEWS),
    INTER_CHECK("interactioncheckButton", AppNavigation.INTERACTIONS),
    SERVICE("serviceButton", AppNavigation.PHARMACY),
    MAP("mapAndDirectionsButton", AppNavigation.PHARMACY_MAP),
    EMAIL("emailButton", AppNavigation.MAIL),
    GLOSSARY("glossaryButton", AppNavigation.KNOWLEDGE_GLOSSARY),
    PLANTS("medicalPlantsButton", AppNavigation.KNOWLEDGE_HERBS),
    LABO("laboratoryValuesButton", AppNavigation.KNOWLEDGE_LABO),
    PRIVACY("privacyButton", AppNavigation.PRIVACY),
    IMPRINT("imprintButton", AppNavigation.IMPRINT),
    SETTINGS("infoAndSettingsButton", AppNavigation.SETTINGS),
    FACETIME("facetimeButton", AppNavigation.NO_NAVIGATION),
    ADVISORY("advisoryArticlesButton", AppNavigation.KNOWLEDGE_ADVISER),

    HOMEPAGE("homePageButton", AppNavigation.HOMEPAGE),
    OFFERS("specialOffersButton", AppNavigation.SPECIAL_OFFERS),
    SHOP("shopButton", AppNavigation.SHOP),

    PICTURE("picture", AppNavigation.NO_NAVIGATION),

    MASTER("containerWidget", AppNavigation.NO_NAVIGATION),
    LINK_BUTTON("linkButton", AppNavigation.NO_NAVIGATION),
    CHAT("chatButton", AppNavigation.NO_NAVIGATION),


    /**
     * Fallback for identifiers that match no kind; it has no navigation.
     */
    UNKNOWN("unknown", AppNavigation.NO_NAVIGATION);

    companion object {

        /**
         * Scans values() in declaration order and returns the first exact, case-sensitive match,
         * or UNKNOWN if none matches; for example "shopButton" gives SHOP and "ShopButton" gives
         * UNKNOWN.
         */
        fun getKindFromString(knd: String): WidgetKind {
            for (kind in WidgetKind.values()) {
                if (kind.kindText == knd) {
                    return kind
                }
            }
            return WidgetKind.UNKNOWN
        }


        /**
         * Performs the same scan and fallback as getKindFromString, so both return identical
         * results for any input.
         */
        fun get(kind: String) : WidgetKind {
            for(k in WidgetKind.values())
                if(k.kindText==kind)
                    return k
            return UNKNOWN
        }
    }
}
