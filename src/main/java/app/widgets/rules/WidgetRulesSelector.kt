/*
 * Maps a widget model to the rules object that handles it. There is one lookup for home screen
 * widgets and one for norlator screen widgets. Both return instances injected once per activity
 * scope. Kinds they do not list fall back to WidgetRules.empty() or
 * NorlatorScreenWidgetRules.noOpRules instead of raising an error. The image gallery kind is
 * further split by the model's transition type.
 */
package app.widgets.rules

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorGalleryWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.WidgetRules
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import app.homescreen4.NewsOffersWidgetBinder
import app.homescreen4.WidgetRulesDispatcher
import javax.inject.Inject
import app.widget.screen.AnimationWidgetRules
import app.widget.screen.AudioWidgetRules
import app.widget.screen.GalleryWidgetRules
import app.widget.screen.GalleryFlipperWidgetRules as GalleryWidgetRules2
import app.widget.screen.HtmlPageWidgetRules
import app.widget.screen.ImageWidgetRules
import app.widget.screen.LinkWidgetRules
import app.widget.screen.PopoverWidgetRules
import app.widget.screen.VideoWidgetRules
import app.ui.style.TransitionType

/**
 * Used for selection of widget rules dependending on widget kind.
 */
@ActivityScope
class WidgetRulesSelector @Inject constructor(
        private val masterWidgetRules: NewsOffersWidgetBinder,
        private val homeScreenRules: WidgetRulesDispatcher,
        private val norlatorAnimationRules: AnimationWidgetRules,
        private val norlatorAudioRules: AudioWidgetRules,
        private val norlatorFlipperGalleryRules: GalleryWidgetRules2,
        private val norlatorHtmlPageRules: HtmlPageWidgetRules,
        private val norlatorImageWidgetRules: ImageWidgetRules,
        private val norlatorLinkWidgetRules: LinkWidgetRules,
        private val norlatorPopOverWidgetRules: PopoverWidgetRules,
        private val norlatorSwipeGalleryRules: GalleryWidgetRules,
        private val norlatorVideoWidgetRules: VideoWidgetRules) {

    /**
     * The set test runs first, but MASTER is not in homeScreenKinds, so the branches never
     * overlap. For example, MAP goes to the dispatcher and MASTER goes to masterWidgetRules.
     */
    fun homeScreenRulesFor(model: NewHomeScreenWidget): WidgetRules {
        return when {
            model.kind in homeScreenKinds -> homeScreenRules
            model.kind == WidgetKind.MASTER -> masterWidgetRules
            else -> WidgetRules.empty()
        }
    }

    /**
     * None of these kinds is in homeScreenKinds, so a home screen kind such as MAP gets noOpRules
     * here.
     */
    fun norlatorRulesFor(model: NorlatorScreenWidget): NorlatorScreenWidgetRules {
        return when (model.kind) {
            WidgetKind.ANIMATION    -> norlatorAnimationRules
            WidgetKind.AUDIOPLAYER  -> norlatorAudioRules
            WidgetKind.HTMLPAGE     -> norlatorHtmlPageRules
            WidgetKind.IMAGE        -> norlatorImageWidgetRules
            WidgetKind.LINK         -> norlatorLinkWidgetRules
            WidgetKind.POPOVER      -> norlatorPopOverWidgetRules
            WidgetKind.VIDEO        -> norlatorVideoWidgetRules
            WidgetKind.IMAGEGALLERY -> {
                // The cast requires every IMAGEGALLERY model to be a NorlatorGalleryWidget and
                // throws ClassCastException otherwise. SWIPE picks the swipe gallery rules, and
                // any other transition picks the flipper rules imported as GalleryWidgetRules2.
                if ((model as NorlatorGalleryWidget).type == TransitionType.SWIPE) {
                    norlatorSwipeGalleryRules
                } else {
                    norlatorFlipperGalleryRules
                }
            }
            else                    -> NorlatorScreenWidgetRules.noOpRules
        }
    }

    companion object {
        /**
         * Thirty-one kinds routed to the home screen dispatcher. The set is held in the companion,
         * so it is built once and each membership test is a set lookup.
         */
        private val homeScreenKinds = setOf(
                WidgetKind.OPENING_HRS, WidgetKind.TODAY_OPENING_HRS,
                WidgetKind.EMERGENCY, WidgetKind.MEDICATION, WidgetKind.MEDICATION_PLUS,
                WidgetKind.NORLATOR, WidgetKind.PREORDER, WidgetKind.AR_SCANNER,
                WidgetKind.MAGAZINES, WidgetKind.CALLBACK, WidgetKind.PACKAGES,
                WidgetKind.INTER_CHECK, WidgetKind.SERVICE, WidgetKind.MAP,
                WidgetKind.EMAIL, WidgetKind.GLOSSARY, WidgetKind.PLANTS,
                WidgetKind.LABO, WidgetKind.PRIVACY, WidgetKind.IMPRINT,
                WidgetKind.SETTINGS, WidgetKind.FACETIME, WidgetKind.ADVISORY,
                WidgetKind.HOMEPAGE, WidgetKind.OFFERS, WidgetKind.SHOP,
                WidgetKind.PICTURE, WidgetKind.NEWS, WidgetKind.INFO,
                WidgetKind.LINK_BUTTON, WidgetKind.CHAT
        )
    }

}
