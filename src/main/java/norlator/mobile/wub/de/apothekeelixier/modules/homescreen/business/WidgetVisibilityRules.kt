/*
 * Decides, for one pharmacy configuration and device type, which home screen widget kinds are
 * hidden, shown as unavailable, or swapped for another kind. The constructor fills two sets that
 * stay fixed afterwards: unsupported kinds, which may never appear, and disabled kinds, whose
 * feature is switched off in the config. Callers query these sets through the is* methods. A
 * disabled widget still appears as visible but unavailable when its kind is supported and it
 * carries a background image. applyReplacementRules rewrites a widget in place, so any check made
 * after it sees the replacement kind.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business

import app.torvania.support.AppPaths
import app.torvania.support.Logger
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.*
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig

class WidgetVisibilityRules {

    /**
     * Kinds that may never be shown, not even as unavailable; only the constructor writes to this
     * set.
     */
    private val unsupportedWidgets: HashSet<WidgetKind> = hashSetOf()
    /**
     * Kinds whose feature is off in the config; only the constructor writes to this set.
     */
    private val disabledWidgets: HashSet<WidgetKind> = hashSetOf()

    constructor(config: PharmacyAppConfig, isTablet: Boolean) {
        // The condition is the constant false, so FACETIME is always marked unsupported.
        this.markUnsupportedUnless(false, FACETIME)
        // NORLATOR is unsupported whenever AppPaths.isAvo is true.
        this.markUnsupportedUnless(!AppPaths.isAvo, NORLATOR)

        this.disableUnlessEnabled(config.openingHours.enabled, OPENING_HRS)
        this.disableUnlessEnabled(config.openingHours.enabled, TODAY_OPENING_HRS)
        this.disableUnlessEnabled(config.pharmacyInfo.enabled, INFO)
        this.disableUnlessEnabled(config.emergencyPharmacySearch.enabled, EMERGENCY)
        // NORLATOR is also disabled on non-tablet devices, so on a phone with isAvo false it can
        // still appear as unavailable if it has a background image.
        this.disableUnlessEnabled((isTablet), NORLATOR)

        this.disableUnlessEnabled(config.leaflet.enabled, PACKAGES)
        this.disableUnlessEnabled(config.alsaria.enabled, MEDICATION)
        this.disableUnlessEnabled(config.alsaria.enabled, MEDICATION_PLUS)
        this.disableUnlessEnabled(config.shop.enabled, SHOP)
        // With a constant true this never adds PREORDER, so PREORDER is never disabled and the
        // OFFERS replacement below always lands on a kind that is not disabled.
        this.disableUnlessEnabled(true, PREORDER)
        this.disableUnlessEnabled(config.specialOffers.enabled, OFFERS)
        this.disableUnlessEnabled(config.homepage.enabled, HOMEPAGE)
        this.disableUnlessEnabled(config.email.enabled, EMAIL)
        this.disableUnlessEnabled(config.news.enabled, NEWS)
        this.disableUnlessEnabled(config.callback.enabled, CALLBACK)
        this.disableUnlessEnabled(config.printMagazines.previewEnabled, MAGAZINES)
        this.disableUnlessEnabled(config.interactionCheck.enabled, INTER_CHECK)
        this.disableUnlessEnabled(config.serviceCatalogItems.enabled, SERVICE)
        // Each knowledge widget needs both the advice module flag and its own sub-flag; if either
        // is false, the widget is disabled.
        this.disableUnlessEnabled(config.advice.enabled && config.advice.adviceEnabled, ADVISORY)
        this.disableUnlessEnabled(config.advice.enabled && config.advice.glossaryEnabled, GLOSSARY)
        this.disableUnlessEnabled(config.advice.enabled && config.advice.healingPlantsEnabled, PLANTS)
        this.disableUnlessEnabled(config.advice.enabled && config.advice.laboratoryValuesEnabled, LABO)
        // A missing chat config counts as disabled.
        this.disableUnlessEnabled(config.chat?.enabled ?: false, CHAT)
    }

    private fun disableUnlessEnabled(enabled: Boolean, kind: WidgetKind) {
        if (!enabled) disabledWidgets.add(kind)
    }

    private fun matchesKind(widget: HomeScreenWidget, kind: WidgetKind) : Boolean {
        if (kind == widget.kind)
            return true

        return false
    }

    private fun markUnsupportedUnless(condition: Boolean, kind: WidgetKind) {
        if (!condition) unsupportedWidgets.add(kind)
    }


    /**
     * Rewrites an OFFERS widget to PREORDER when OFFERS is disabled and returns true; any other
     * widget, or an OFFERS widget while OFFERS is enabled, is left untouched and gives false.
     */
    fun applyReplacementRules(widget: HomeScreenWidget): Boolean {
        if (matchesKind(widget, OFFERS)) {
            // in case of business widgets we replace the widget
            // if the business module is disabled

            if (isDisabled(OFFERS)) {
                widget.kind = PREORDER
                // Example: an OFFERS widget with an image becomes a PREORDER widget with no image,
                // and because PREORDER is never disabled, isDisabledEntirely then returns false
                // for it.
                widget.backgroundImage = null

                Logger.info("Business widget replacement rule applied")

                return true
            }
        }

        // either rule doesn't match, or prerequisites not met
        return false
    }


    fun isDisabled(kind: WidgetKind) = disabledWidgets.contains(kind)
    /**
     * True only for a disabled kind that cannot fall back to the visible-but-unavailable state; a
     * supported, disabled widget with a background image returns false.
     */
    fun isDisabledEntirely(widget: HomeScreenWidget) = isDisabled(widget.kind) && !isVisibleButUnavailable(widget)
    fun isDisabledEntirely(widget: NewHomeScreenWidget) = isDisabled(widget.kind) && !isVisibleButUnavailable(widget)
    fun isUnsupported(kind: WidgetKind) = unsupportedWidgets.contains(kind)

    /**
     * All three conditions must hold: the kind is not unsupported, it is disabled, and the widget
     * has a background image. Example: NORLATOR on a phone with an image gives true when isAvo is
     * false and false when isAvo is true.
     */
    fun isVisibleButUnavailable(widget: HomeScreenWidget): Boolean {
        val kind = widget.kind
        return !isUnsupported(kind)
            && isDisabled(kind)
            && widget.backgroundImage != null
    }

    fun isVisibleButUnavailable(widget: NewHomeScreenWidget): Boolean {
        val kind = widget.kind
        // Only a ButtonWidget can supply a background image here, so any other new-style widget is
        // never visible but unavailable.
        val hasImage: Boolean = when(widget) {
            is ButtonWidget -> widget.backgroundImage != null
            else -> false
        }

        return !isUnsupported(kind)
                && isDisabled(kind)
                && hasImage
    }

    /**
     * True when the widget's kind is not disabled, or when a disabled widget qualifies as visible
     * but unavailable.
     */
    fun shoulAddWidgetToHomeScreen(widget: NewHomeScreenWidget): Boolean {
        return !isDisabledEntirely(widget) || isVisibleButUnavailable(widget)
    }
}
