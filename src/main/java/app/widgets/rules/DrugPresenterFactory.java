/*
 * Builds a WidgetRulesSelector from eleven dependencies: a news-offers widget binder, a widget
 * rules dispatcher and nine widget rule objects. The constructor or create stores one provider per
 * dependency. Each get() call resolves them all in field order, and newInstance hands the values
 * to the WidgetRulesSelector constructor in that order. Every get() call builds a new selector,
 * since this class itself keeps no instance for the activity scope named in the metadata.
 */
package app.widgets.rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.homescreen4.NewsOffersWidgetBinder;
import app.homescreen4.WidgetRulesDispatcher;
import app.widget.screen.AnimationWidgetRules;
import app.widget.screen.AudioWidgetRules;
import app.widget.screen.GalleryWidgetRules;
import app.widget.screen.GalleryFlipperWidgetRules;
import app.widget.screen.HtmlPageWidgetRules;
import app.widget.screen.ImageWidgetRules;
import app.widget.screen.LinkWidgetRules;
import app.widget.screen.PopoverWidgetRules;
import app.widget.screen.VideoWidgetRules;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class DrugPresenterFactory implements Factory<WidgetRulesSelector> {
  private final Provider<NewsOffersWidgetBinder> firstProvider;

  private final Provider<WidgetRulesDispatcher> secondProvider;

  private final Provider<AnimationWidgetRules> thirdProvider;

  private final Provider<AudioWidgetRules> fourthProvider;

  /**
   * Unlike the view-builder factory, this factory puts the gallery flipper rules in the fifth slot
   * and the plain gallery rules in the tenth. Slot positions must follow the parameter order of
   * the WidgetRulesSelector constructor.
   */
  private final Provider<GalleryFlipperWidgetRules> fifthProvider;

  private final Provider<HtmlPageWidgetRules> sixthProvider;

  private final Provider<ImageWidgetRules> seventhProvider;

  private final Provider<LinkWidgetRules> eighthProvider;

  private final Provider<PopoverWidgetRules> ninthProvider;

  private final Provider<GalleryWidgetRules> tenthProvider;

  private final Provider<VideoWidgetRules> eleventhProvider;

  /**
   * Stores providers only; no rule object is created until get().
   */
  public DrugPresenterFactory(Provider<NewsOffersWidgetBinder> firstProvider,
      Provider<WidgetRulesDispatcher> secondProvider, Provider<AnimationWidgetRules> thirdProvider,
      Provider<AudioWidgetRules> fourthProvider, Provider<GalleryFlipperWidgetRules> fifthProvider,
      Provider<HtmlPageWidgetRules> sixthProvider, Provider<ImageWidgetRules> seventhProvider,
      Provider<LinkWidgetRules> eighthProvider, Provider<PopoverWidgetRules> ninthProvider,
      Provider<GalleryWidgetRules> tenthProvider, Provider<VideoWidgetRules> eleventhProvider) {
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
  public WidgetRulesSelector get() {
    // Providers are asked in field order. If one throws, the later ones are not asked and no
    // selector is built.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order.
   */
  public static DrugPresenterFactory create(Provider<NewsOffersWidgetBinder> firstProvider,
      Provider<WidgetRulesDispatcher> secondProvider, Provider<AnimationWidgetRules> thirdProvider,
      Provider<AudioWidgetRules> fourthProvider, Provider<GalleryFlipperWidgetRules> fifthProvider,
      Provider<HtmlPageWidgetRules> sixthProvider, Provider<ImageWidgetRules> seventhProvider,
      Provider<LinkWidgetRules> eighthProvider, Provider<PopoverWidgetRules> ninthProvider,
      Provider<GalleryWidgetRules> tenthProvider, Provider<VideoWidgetRules> eleventhProvider) {
    return new DrugPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider);
  }

  /**
   * Parameters are named after their types, so within this body each name means the parameter, not
   * the class. Keep GalleryFlipperWidgetRules fifth and GalleryWidgetRules tenth to match the
   * constructor.
   */
  public static WidgetRulesSelector newInstance(NewsOffersWidgetBinder NewsOffersWidgetBinder,
      WidgetRulesDispatcher WidgetRulesDispatcher, AnimationWidgetRules AnimationWidgetRules,
      AudioWidgetRules AudioWidgetRules, GalleryFlipperWidgetRules GalleryFlipperWidgetRules,
      HtmlPageWidgetRules HtmlPageWidgetRules, ImageWidgetRules ImageWidgetRules,
      LinkWidgetRules LinkWidgetRules, PopoverWidgetRules PopoverWidgetRules,
      GalleryWidgetRules GalleryWidgetRules, VideoWidgetRules VideoWidgetRules) {
    return new WidgetRulesSelector(NewsOffersWidgetBinder, WidgetRulesDispatcher, AnimationWidgetRules, AudioWidgetRules, GalleryFlipperWidgetRules, HtmlPageWidgetRules, ImageWidgetRules, LinkWidgetRules, PopoverWidgetRules, GalleryWidgetRules, VideoWidgetRules);
  }
}
