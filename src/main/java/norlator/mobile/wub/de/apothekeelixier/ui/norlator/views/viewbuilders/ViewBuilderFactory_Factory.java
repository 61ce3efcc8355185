/*
 * Dagger Factory for ViewBuilderFactory, which is filled by field injection rather than by
 * constructor arguments. get() creates the object with its empty constructor and then assigns its
 * twelve injected fields, one value from each provider. It does so through the static setters of
 * ViewBuilderFactory_MembersInjector. The providers arrive through create or the constructor and
 * are only asked for values inside get().
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders;

import android.content.Context;

import ui.homescreen.HomeScreenWidgetRenderer;
import ui.homescreen.HomeScreenMasterWidgetRenderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewBuilderFactory_Factory implements Factory<ViewBuilderFactory> {
  // One provider per @Inject field of ViewBuilderFactory, in the same order as the fields are
  // declared there.
  private final Provider<Context> contextProvider;

  private final Provider<AnimationViewBuilder> animationBuilderProvider;

  private final Provider<AudioViewBuilder> audioBuilderProvider;

  // Feeds the flipper gallery field; the swipe gallery field takes GalleryViewBuilder2 from
  // swipeGalleryBuilderProvider.
  private final Provider<GalleryViewBuilder> flipperGalleryBuilderProvider;

  private final Provider<HtmlPageViewBuilder> htmlPageBuilderProvider;

  private final Provider<ImageViewBuilder> imageBuilderProvider;

  private final Provider<LinkViewBuilder> linkBuilderProvider;

  private final Provider<PopoverViewBuilder> popoverBuilderProvider;

  private final Provider<GalleryViewBuilder2> swipeGalleryBuilderProvider;

  private final Provider<VideoViewBuilder> videoBuilderProvider;

  private final Provider<HomeScreenWidgetRenderer> homeScreenBuilderProvider;

  private final Provider<HomeScreenMasterWidgetRenderer> masterWidgetBuilderProvider;

  // All twelve parameters have distinct Provider types, so passing them in the wrong order fails
  // to compile instead of wiring the wrong builder.
  public ViewBuilderFactory_Factory(Provider<Context> contextProvider,
      Provider<AnimationViewBuilder> animationBuilderProvider,
      Provider<AudioViewBuilder> audioBuilderProvider,
      Provider<GalleryViewBuilder> flipperGalleryBuilderProvider,
      Provider<HtmlPageViewBuilder> htmlPageBuilderProvider,
      Provider<ImageViewBuilder> imageBuilderProvider,
      Provider<LinkViewBuilder> linkBuilderProvider,
      Provider<PopoverViewBuilder> popoverBuilderProvider,
      Provider<GalleryViewBuilder2> swipeGalleryBuilderProvider,
      Provider<VideoViewBuilder> videoBuilderProvider,
      Provider<HomeScreenWidgetRenderer> homeScreenBuilderProvider,
      Provider<HomeScreenMasterWidgetRenderer> masterWidgetBuilderProvider) {
    this.contextProvider = contextProvider;
    this.animationBuilderProvider = animationBuilderProvider;
    this.audioBuilderProvider = audioBuilderProvider;
    this.flipperGalleryBuilderProvider = flipperGalleryBuilderProvider;
    this.htmlPageBuilderProvider = htmlPageBuilderProvider;
    this.imageBuilderProvider = imageBuilderProvider;
    this.linkBuilderProvider = linkBuilderProvider;
    this.popoverBuilderProvider = popoverBuilderProvider;
    this.swipeGalleryBuilderProvider = swipeGalleryBuilderProvider;
    this.videoBuilderProvider = videoBuilderProvider;
    this.homeScreenBuilderProvider = homeScreenBuilderProvider;
    this.masterWidgetBuilderProvider = masterWidgetBuilderProvider;
  }

  @Override
  public ViewBuilderFactory get() {
    // The empty constructor injects nothing, so every field is null until the calls below.
    ViewBuilderFactory instance = newInstance();
    // Each provider's get() runs once per call here, in field order, and each view builder is
    // built inside its provider call. If one throws, the fields assigned before it stay set on an
    // instance that is never returned.
    ViewBuilderFactory_MembersInjector.injectMContext(instance, contextProvider.get());
    ViewBuilderFactory_MembersInjector.injectMAnimationBuilder(instance, animationBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMAudioBuilder(instance, audioBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMFlipperGalleryBuilder(instance, flipperGalleryBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMHtmlPageBuilder(instance, htmlPageBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMImageBuilder(instance, imageBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMLinkBuilder(instance, linkBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMPopoverBuilder(instance, popoverBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMSwipeGalleryBuilder(instance, swipeGalleryBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMVideoBuilder(instance, videoBuilderProvider.get());
    ViewBuilderFactory_MembersInjector.injectMHomeScreenBuilder(instance, homeScreenBuilderProvider.get());
    // This setter lacks the M prefix because its field is named masterWidgetBuilder.
    ViewBuilderFactory_MembersInjector.injectMasterWidgetBuilder(instance, masterWidgetBuilderProvider.get());
    // Returned fully injected; get() keeps no reference, so each call yields a new
    // ViewBuilderFactory.
    return instance;
  }

  // Stores the twelve providers without asking any of them for a value.
  public static ViewBuilderFactory_Factory create(Provider<Context> contextProvider,
      Provider<AnimationViewBuilder> animationBuilderProvider,
      Provider<AudioViewBuilder> audioBuilderProvider,
      Provider<GalleryViewBuilder> flipperGalleryBuilderProvider,
      Provider<HtmlPageViewBuilder> htmlPageBuilderProvider,
      Provider<ImageViewBuilder> imageBuilderProvider,
      Provider<LinkViewBuilder> linkBuilderProvider,
      Provider<PopoverViewBuilder> popoverBuilderProvider,
      Provider<GalleryViewBuilder2> swipeGalleryBuilderProvider,
      Provider<VideoViewBuilder> videoBuilderProvider,
      Provider<HomeScreenWidgetRenderer> homeScreenBuilderProvider,
      Provider<HomeScreenMasterWidgetRenderer> masterWidgetBuilderProvider) {
    return new ViewBuilderFactory_Factory(contextProvider, animationBuilderProvider, audioBuilderProvider, flipperGalleryBuilderProvider, htmlPageBuilderProvider, imageBuilderProvider, linkBuilderProvider, popoverBuilderProvider, swipeGalleryBuilderProvider, videoBuilderProvider, homeScreenBuilderProvider, masterWidgetBuilderProvider);
  }

  // Returns an uninjected object with all fields null, so until they are set, getViewBuilder hands
  // back null for every kind it matches.
  public static ViewBuilderFactory newInstance() {
    return new ViewBuilderFactory();
  }
}
