/*
 * Dagger MembersInjector that fills ViewBuilderFactory's twelve @Inject fields. injectMembers
 * takes one value from each stored provider and passes it to a static setter for that field.
 * ViewBuilderFactory_Factory.get calls the same setters with its own providers. The setters write
 * the fields directly, which works because those fields are package-private and this class sits in
 * the same package. The QualifierMetadata records the ForApplication qualifier carried by the
 * Context field.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders;

import android.content.Context;

import ui.homescreen.HomeScreenWidgetRenderer;
import ui.homescreen.HomeScreenMasterWidgetRenderer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication;

import javax.inject.Provider;

@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewBuilderFactory_MembersInjector implements MembersInjector<ViewBuilderFactory> {
  // Supplies the Context for the ForApplication-qualified field; it is held, not resolved, until
  // injectMembers runs.
  private final Provider<Context> mContextProvider;

  private final Provider<AnimationViewBuilder> mAnimationBuilderProvider;

  private final Provider<AudioViewBuilder> mAudioBuilderProvider;

  // The flipper field takes GalleryViewBuilder and the swipe field takes GalleryViewBuilder2,
  // matching the gallery choice in getViewBuilder.
  private final Provider<GalleryViewBuilder> mFlipperGalleryBuilderProvider;

  private final Provider<HtmlPageViewBuilder> mHtmlPageBuilderProvider;

  private final Provider<ImageViewBuilder> mImageBuilderProvider;

  private final Provider<LinkViewBuilder> mLinkBuilderProvider;

  private final Provider<PopoverViewBuilder> mPopoverBuilderProvider;

  private final Provider<GalleryViewBuilder2> mSwipeGalleryBuilderProvider;

  private final Provider<VideoViewBuilder> mVideoBuilderProvider;

  private final Provider<HomeScreenWidgetRenderer> mHomeScreenBuilderProvider;

  // Feeds the one field without the m prefix; its setter is injectMasterWidgetBuilder.
  private final Provider<HomeScreenMasterWidgetRenderer> masterWidgetBuilderProvider;

  // Parameters follow the field order of ViewBuilderFactory; their distinct types make a
  // misordered call fail to compile.
  public ViewBuilderFactory_MembersInjector(Provider<Context> mContextProvider,
      Provider<AnimationViewBuilder> mAnimationBuilderProvider,
      Provider<AudioViewBuilder> mAudioBuilderProvider,
      Provider<GalleryViewBuilder> mFlipperGalleryBuilderProvider,
      Provider<HtmlPageViewBuilder> mHtmlPageBuilderProvider,
      Provider<ImageViewBuilder> mImageBuilderProvider,
      Provider<LinkViewBuilder> mLinkBuilderProvider,
      Provider<PopoverViewBuilder> mPopoverBuilderProvider,
      Provider<GalleryViewBuilder2> mSwipeGalleryBuilderProvider,
      Provider<VideoViewBuilder> mVideoBuilderProvider,
      Provider<HomeScreenWidgetRenderer> mHomeScreenBuilderProvider,
      Provider<HomeScreenMasterWidgetRenderer> masterWidgetBuilderProvider) {
    this.mContextProvider = mContextProvider;
    this.mAnimationBuilderProvider = mAnimationBuilderProvider;
    this.mAudioBuilderProvider = mAudioBuilderProvider;
    this.mFlipperGalleryBuilderProvider = mFlipperGalleryBuilderProvider;
    this.mHtmlPageBuilderProvider = mHtmlPageBuilderProvider;
    this.mImageBuilderProvider = mImageBuilderProvider;
    this.mLinkBuilderProvider = mLinkBuilderProvider;
    this.mPopoverBuilderProvider = mPopoverBuilderProvider;
    this.mSwipeGalleryBuilderProvider = mSwipeGalleryBuilderProvider;
    this.mVideoBuilderProvider = mVideoBuilderProvider;
    this.mHomeScreenBuilderProvider = mHomeScreenBuilderProvider;
    this.masterWidgetBuilderProvider = masterWidgetBuilderProvider;
  }

  @Override
  public void injectMembers(ViewBuilderFactory instance) {
    // Injection runs in field declaration order and asks each provider once per call. A provider
    // that throws leaves the fields before it assigned and the rest unchanged.
    injectMContext(instance, mContextProvider.get());
    injectMAnimationBuilder(instance, mAnimationBuilderProvider.get());
    injectMAudioBuilder(instance, mAudioBuilderProvider.get());
    injectMFlipperGalleryBuilder(instance, mFlipperGalleryBuilderProvider.get());
    injectMHtmlPageBuilder(instance, mHtmlPageBuilderProvider.get());
    injectMImageBuilder(instance, mImageBuilderProvider.get());
    injectMLinkBuilder(instance, mLinkBuilderProvider.get());
    injectMPopoverBuilder(instance, mPopoverBuilderProvider.get());
    injectMSwipeGalleryBuilder(instance, mSwipeGalleryBuilderProvider.get());
    injectMVideoBuilder(instance, mVideoBuilderProvider.get());
    injectMHomeScreenBuilder(instance, mHomeScreenBuilderProvider.get());
    // Last step; after it every field holds whatever its provider returned.
    injectMasterWidgetBuilder(instance, masterWidgetBuilderProvider.get());
  }

  // The ForApplication annotation marks which Context binding this setter receives.
  @ForApplication
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mContext")
  public static void injectMContext(ViewBuilderFactory instance, Context mContext) {
    // Plain assignment with no check, so a null value is stored as is and any earlier value is
    // overwritten.
    instance.mContext = mContext;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mAnimationBuilder")
  public static void injectMAnimationBuilder(ViewBuilderFactory instance,
      AnimationViewBuilder mAnimationBuilder) {
    instance.mAnimationBuilder = mAnimationBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mAudioBuilder")
  public static void injectMAudioBuilder(ViewBuilderFactory instance,
      AudioViewBuilder mAudioBuilder) {
    instance.mAudioBuilder = mAudioBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mFlipperGalleryBuilder")
  public static void injectMFlipperGalleryBuilder(ViewBuilderFactory instance,
      GalleryViewBuilder mFlipperGalleryBuilder) {
    // Called by injectMembers and directly by ViewBuilderFactory_Factory.get; either path sets the
    // same field.
    instance.mFlipperGalleryBuilder = mFlipperGalleryBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mHtmlPageBuilder")
  public static void injectMHtmlPageBuilder(ViewBuilderFactory instance,
      HtmlPageViewBuilder mHtmlPageBuilder) {
    // Like the other setters, it is public and static, so the factory in this package can use it
    // without an injector instance.
    instance.mHtmlPageBuilder = mHtmlPageBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mImageBuilder")
  public static void injectMImageBuilder(ViewBuilderFactory instance,
      ImageViewBuilder mImageBuilder) {
    // Fills the field that getViewBuilder returns for IMAGE widgets.
    instance.mImageBuilder = mImageBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mLinkBuilder")
  public static void injectMLinkBuilder(ViewBuilderFactory instance,
      LinkViewBuilder mLinkBuilder) {
    instance.mLinkBuilder = mLinkBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mPopoverBuilder")
  public static void injectMPopoverBuilder(ViewBuilderFactory instance,
      PopoverViewBuilder mPopoverBuilder) {
    instance.mPopoverBuilder = mPopoverBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mSwipeGalleryBuilder")
  public static void injectMSwipeGalleryBuilder(ViewBuilderFactory instance,
      GalleryViewBuilder2 mSwipeGalleryBuilder) {
    // Receives the GalleryViewBuilder2 that getViewBuilder returns for galleries of type SWIPE.
    instance.mSwipeGalleryBuilder = mSwipeGalleryBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mVideoBuilder")
  public static void injectMVideoBuilder(ViewBuilderFactory instance,
      VideoViewBuilder mVideoBuilder) {
    // Fills the field that getViewBuilder returns for VIDEO widgets.
    instance.mVideoBuilder = mVideoBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.mHomeScreenBuilder")
  public static void injectMHomeScreenBuilder(ViewBuilderFactory instance,
      HomeScreenWidgetRenderer mHomeScreenBuilder) {
    // This one renderer serves every home-screen kind that getViewBuilder maps to it, from
    // OPENING_HRS through CHAT.
    instance.mHomeScreenBuilder = mHomeScreenBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory.masterWidgetBuilder")
  public static void injectMasterWidgetBuilder(ViewBuilderFactory instance,
      HomeScreenMasterWidgetRenderer masterWidgetBuilder) {
    // getViewBuilder returns this renderer for MASTER widgets only.
    instance.masterWidgetBuilder = masterWidgetBuilder;
  }
}
