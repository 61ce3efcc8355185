/*
 * Picks the view builder that renders a widget model, with one overload for screen widgets and one
 * for home screen widgets, each dispatching on the model's kind. The builders are injected once
 * per activity scope and returned as they are, so every call for the same kind gets the same
 * builder instance. The result is cast unchecked to the caller's type parameter, so correctness
 * depends on each kind mapping to a builder that really accepts that model class. Kinds that
 * neither overload handles throw IllegalArgumentException.
 */
package app.widgets.rules

import app.activity.injection.AnimationViewBuilder
import app.activity.injection.AudioViewBuilder
import app.activity.injection.GalleryViewBuilder
import app.activity.injection.GalleryViewBuilder2 as SwipeGalleryViewBuilder
import app.activity.injection.HtmlPageViewBuilder
import app.activity.injection.ImageScreenViewBuilder
import app.activity.injection.LinkViewBuilder
import app.activity.injection.PopoverViewBuilder
import app.activity.injection.VideoViewBuilder
import app.homescreen5.ContainerWidgetBuilder
import app.homescreen5.WidgetViewBuilder
import app.ui.style.TransitionType
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorGalleryWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ScreenWidgetViewBuilder
import javax.inject.Inject

@ActivityScope
class NewViewBuilderFactory @Inject constructor(
    private val masterWidgetBuilder: ContainerWidgetBuilder,
    private val homeScreenBuilder: WidgetViewBuilder,
    private val animationBuilder: AnimationViewBuilder,
    private val imageBuilder: ImageScreenViewBuilder,
    private val audioViewBuilder: AudioViewBuilder,
    private val flipperGalleryBuilder: GalleryViewBuilder,
    private val swipeGalleryBuilder: SwipeGalleryViewBuilder,
    private val norlatorHtmlPageWidgetBuilder: HtmlPageViewBuilder,
    private val videoBuilder: VideoViewBuilder,
    private val linkBuilder: LinkViewBuilder,
    private val popoverBuilder: PopoverViewBuilder
) {

    companion object {

        /**
         * All 31 kinds here share the generic home screen builder; MASTER is deliberately absent
         * so it reaches its own branch below.
         */
        private val homeScreenKinds = setOf(
            WidgetKind.OPENING_HRS,
            WidgetKind.TODAY_OPENING_HRS,
            WidgetKind.EMERGENCY,
            WidgetKind.MEDICATION,
            WidgetKind.MEDICATION_PLUS,
            WidgetKind.NORLATOR,
            WidgetKind.PREORDER,
            WidgetKind.AR_SCANNER,
            WidgetKind.MAGAZINES,
            WidgetKind.CALLBACK,
            WidgetKind.PACKAGES,
            WidgetKind.INTER_CHECK,
            WidgetKind.SERVICE,
            WidgetKind.MAP,
            WidgetKind.EMAIL,
            WidgetKind.GLOSSARY,
            WidgetKind.PLANTS,
            WidgetKind.LABO,
            WidgetKind.PRIVACY,
            WidgetKind.IMPRINT,
            WidgetKind.SETTINGS,
            WidgetKind.FACETIME,
            WidgetKind.ADVISORY,
            WidgetKind.HOMEPAGE,
            WidgetKind.OFFERS,
            WidgetKind.SHOP,
            WidgetKind.PICTURE,
            WidgetKind.NEWS,
            WidgetKind.INFO,
            WidgetKind.LINK_BUTTON,
            WidgetKind.CHAT
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : NorlatorScreenWidget> getViewBuilder(model: T): ScreenWidgetViewBuilder<T> {
        // Which overload runs depends on the model's static type: a NorlatorScreenWidget comes
        // here, a NewHomeScreenWidget goes to the overload below.
        val screenWidgetViewBuilder = when (model.kind) {
            WidgetKind.IMAGE -> imageBuilder
            WidgetKind.ANIMATION -> animationBuilder
            WidgetKind.AUDIOPLAYER -> audioViewBuilder
            // Assumes every IMAGEGALLERY model is a NorlatorGalleryWidget, otherwise this throws
            // ClassCastException; type SWIPE picks the swipe builder, any other transition type
            // picks the flipper builder.
            WidgetKind.IMAGEGALLERY -> if ((model as NorlatorGalleryWidget).type == TransitionType.SWIPE) swipeGalleryBuilder else flipperGalleryBuilder
            WidgetKind.HTMLPAGE -> norlatorHtmlPageWidgetBuilder
            WidgetKind.VIDEO -> videoBuilder
            WidgetKind.LINK -> linkBuilder
            WidgetKind.POPOVER -> popoverBuilder
            else -> throw IllegalArgumentException("Unknown widget type!!! Model: $model")
        }

        // Erasure means this cast is not checked at run time, so a builder of the wrong model type
        // only fails later, when it uses the model.
        return screenWidgetViewBuilder as ScreenWidgetViewBuilder<T>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : NewHomeScreenWidget> getViewBuilder(model: T): ScreenWidgetViewBuilder<T> {
        val modelKind = model.kind
        val widgetViewBuilder = when {
            // Set membership is checked first, then MASTER; a kind in neither falls through to the
            // exception.
            homeScreenKinds.contains(modelKind) -> homeScreenBuilder
            modelKind == WidgetKind.MASTER -> masterWidgetBuilder
            else -> throw IllegalArgumentException("Unknown widget type!!! Model: $model")
        }

        return widgetViewBuilder as ScreenWidgetViewBuilder<T>
    }
}
