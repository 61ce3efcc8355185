/*
 * Chooses the view builder for a widget model by its kind, from builders held in fields. Dagger
 * constructs the object with the empty constructor and then fills every @Inject field, so
 * getViewBuilder only works once that member injection has run. For a given kind, each call
 * returns the same injected builder object rather than a new one.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders;

import android.content.Context;

import ui.homescreen.HomeScreenWidgetRenderer;
import ui.homescreen.HomeScreenMasterWidgetRenderer;

import app.torvania.support.Logger;

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope;
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication;
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Gallery;
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget;
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder;

import javax.inject.Inject;

@ActivityScope
public class ViewBuilderFactory {

    @ForApplication
    @Inject Context mContext;

    @Inject AnimationViewBuilder mAnimationBuilder;
    @Inject AudioViewBuilder mAudioBuilder;
    /**
     * Flipper-style galleries use GalleryViewBuilder; swipe galleries use GalleryViewBuilder2,
     * declared below.
     */
    @Inject GalleryViewBuilder mFlipperGalleryBuilder;
    @Inject HtmlPageViewBuilder mHtmlPageBuilder;
    @Inject ImageViewBuilder mImageBuilder;
    @Inject LinkViewBuilder mLinkBuilder;
    @Inject PopoverViewBuilder mPopoverBuilder;
    @Inject GalleryViewBuilder2 mSwipeGalleryBuilder;
    @Inject VideoViewBuilder mVideoBuilder;
    @Inject HomeScreenWidgetRenderer mHomeScreenBuilder;
    @Inject HomeScreenMasterWidgetRenderer masterWidgetBuilder;

    @Inject public ViewBuilderFactory() {}

    /**
     * The cast to BaseViewBuilder<T> is unchecked. The caller must pass a widget whose kind
     * matches the builder's widget type, since a mismatch only shows up when the builder later
     * uses the widget.
     */
    public <T extends Widget> BaseViewBuilder<T> getViewBuilder(T widget) {
        Logger.warn("getViewBuilder for " + widget.getKind());
        BaseViewBuilder<T> builder;
        switch (widget.getKind()) {
            case IMAGE: builder = (BaseViewBuilder<T>) mImageBuilder; break;
            case ANIMATION: builder = (BaseViewBuilder<T>) mAnimationBuilder; break;
            case AUDIOPLAYER: builder = (BaseViewBuilder<T>) mAudioBuilder; break;
            // An IMAGEGALLERY widget is cast to Gallery; type SWIPE picks the swipe builder, and
            // any other type picks the flipper builder.
            case IMAGEGALLERY: builder = (BaseViewBuilder<T>) (((Gallery) widget).getType() == Gallery.GalleryAnimType.SWIPE ? mSwipeGalleryBuilder : mFlipperGalleryBuilder ); break;
            case HTMLPAGE : builder = (BaseViewBuilder<T>) mHtmlPageBuilder; break;
            case LINK : builder = (BaseViewBuilder<T>) mLinkBuilder; break;
            case POPOVER : builder = (BaseViewBuilder<T>) mPopoverBuilder; break;
            case VIDEO : builder = (BaseViewBuilder<T>) mVideoBuilder; break;
            // These kinds all fall through to the one shared home-screen renderer.
            case OPENING_HRS:
            case TODAY_OPENING_HRS:
            case EMERGENCY:
            case MEDICATION:
            case MEDICATION_PLUS:
            case NORLATOR:
            case PREORDER:
            case AR_SCANNER:
            case MAGAZINES:
            case CALLBACK:
            case PACKAGES:
            case INTER_CHECK:
            case SERVICE:
            case MAP:
            case EMAIL:
            case GLOSSARY:
            case PLANTS:
            case LABO:
            case PRIVACY:
            case IMPRINT:
            case SETTINGS:
            case FACETIME:
            case ADVISORY:
            case HOMEPAGE:
            case OFFERS:
            case SHOP:
            case PICTURE:
            case NEWS:
            case INFO:
            case LINK_BUTTON:
            case CHAT: builder = (BaseViewBuilder<T>) mHomeScreenBuilder; break;
            // MASTER is the only home-screen kind with a renderer of its own.
            case MASTER: builder = (BaseViewBuilder<T>) masterWidgetBuilder; break;
            // Any kind without a case lands here, and the message includes the model's string
            // form.
            default: throw new IllegalArgumentException("Unknown widget type!!! Model: " + widget);
        }
        return builder;
    }


}
