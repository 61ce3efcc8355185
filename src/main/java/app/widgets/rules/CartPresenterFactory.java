/*
 * Builds a NewViewBuilderFactory from eleven builder dependencies: a container widget builder, a
 * widget view builder and nine more view builders. The providers are stored at construction. Every
 * get() call resolves all of them in field order, and newInstance passes the values to the
 * NewViewBuilderFactory constructor in that same order. The scope metadata names an activity
 * scope, but this class keeps no instance between calls, so each get() builds a new object.
 */
package app.widgets.rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.activity.injection.AnimationViewBuilder;
import app.activity.injection.AudioViewBuilder;
import app.activity.injection.GalleryViewBuilder;
import app.activity.injection.GalleryViewBuilder2;
import app.activity.injection.HtmlPageViewBuilder;
import app.activity.injection.ImageScreenViewBuilder;
import app.activity.injection.LinkViewBuilder;
import app.activity.injection.PopoverViewBuilder;
import app.activity.injection.VideoViewBuilder;
import app.homescreen5.ContainerWidgetBuilder;
import app.homescreen5.WidgetViewBuilder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class CartPresenterFactory implements Factory<NewViewBuilderFactory> {
  /**
   * Field order is the parameter order of the NewViewBuilderFactory constructor; the ordinal names
   * carry no other meaning.
   */
  private final Provider<ContainerWidgetBuilder> firstProvider;

  private final Provider<WidgetViewBuilder> secondProvider;

  private final Provider<AnimationViewBuilder> thirdProvider;

  private final Provider<ImageScreenViewBuilder> fourthProvider;

  private final Provider<AudioViewBuilder> fifthProvider;

  private final Provider<GalleryViewBuilder> sixthProvider;

  /**
   * GalleryViewBuilder and GalleryViewBuilder2 are separate types with separate providers, so both
   * are resolved on each get() call.
   */
  private final Provider<GalleryViewBuilder2> seventhProvider;

  private final Provider<HtmlPageViewBuilder> eighthProvider;

  private final Provider<VideoViewBuilder> ninthProvider;

  private final Provider<LinkViewBuilder> tenthProvider;

  private final Provider<PopoverViewBuilder> eleventhProvider;

  /**
   * Stores providers only; nothing is built until get().
   */
  public CartPresenterFactory(Provider<ContainerWidgetBuilder> firstProvider,
      Provider<WidgetViewBuilder> secondProvider, Provider<AnimationViewBuilder> thirdProvider,
      Provider<ImageScreenViewBuilder> fourthProvider, Provider<AudioViewBuilder> fifthProvider,
      Provider<GalleryViewBuilder> sixthProvider, Provider<GalleryViewBuilder2> seventhProvider,
      Provider<HtmlPageViewBuilder> eighthProvider, Provider<VideoViewBuilder> ninthProvider,
      Provider<LinkViewBuilder> tenthProvider, Provider<PopoverViewBuilder> eleventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
  }

  @Override
  public NewViewBuilderFactory get() {
    // All eleven providers are asked before construction. If any of them throws, the call ends
    // there and no NewViewBuilderFactory is created.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order.
   */
  public static CartPresenterFactory create(Provider<ContainerWidgetBuilder> firstProvider,
      Provider<WidgetViewBuilder> secondProvider, Provider<AnimationViewBuilder> thirdProvider,
      Provider<ImageScreenViewBuilder> fourthProvider, Provider<AudioViewBuilder> fifthProvider,
      Provider<GalleryViewBuilder> sixthProvider, Provider<GalleryViewBuilder2> seventhProvider,
      Provider<HtmlPageViewBuilder> eighthProvider, Provider<VideoViewBuilder> ninthProvider,
      Provider<LinkViewBuilder> tenthProvider, Provider<PopoverViewBuilder> eleventhProvider) {
    return new CartPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider);
  }

  /**
   * Each parameter has the same name as its type, so inside this method those names denote the
   * parameters. By the Java rule that a variable obscures a type of the same name, reaching a
   * static member of one of these types here would need its qualified name.
   */
  public static NewViewBuilderFactory newInstance(ContainerWidgetBuilder ContainerWidgetBuilder,
      WidgetViewBuilder WidgetViewBuilder, AnimationViewBuilder AnimationViewBuilder,
      ImageScreenViewBuilder ImageScreenViewBuilder, AudioViewBuilder AudioViewBuilder,
      GalleryViewBuilder GalleryViewBuilder, GalleryViewBuilder2 GalleryViewBuilder2,
      HtmlPageViewBuilder HtmlPageViewBuilder, VideoViewBuilder VideoViewBuilder,
      LinkViewBuilder LinkViewBuilder, PopoverViewBuilder PopoverViewBuilder) {
    return new NewViewBuilderFactory(ContainerWidgetBuilder, WidgetViewBuilder, AnimationViewBuilder, ImageScreenViewBuilder, AudioViewBuilder, GalleryViewBuilder, GalleryViewBuilder2, HtmlPageViewBuilder, VideoViewBuilder, LinkViewBuilder, PopoverViewBuilder);
  }
}
