/*
 * Supplies HomeScreenMasterWidgetRenderer instances built from a pharmacy navigator, news teaser
 * and offers streams, and a PZN formatter. get takes one value from each of the four providers and
 * passes them to newInstance, which calls the renderer constructor. create builds the factory from
 * the same providers. The scope annotation records the activity scope it names.
 */
package ui.homescreen;

import app.navigation3.PharmacyNavigator;

import app.pharmacy.streams.NewsTeaserStream;
import app.pharmacy.streams.OffersStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter;

import javax.inject.Provider;

/**
 * The scope is recorded only as metadata. get does not cache, so sharing one renderer per activity
 * depends on whatever code wraps this factory.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityScopedFactory implements Factory<HomeScreenMasterWidgetRenderer> {
  /**
   * Supplies the PharmacyNavigator, which is passed as the renderer's first argument.
   */
  private final Provider<PharmacyNavigator> contextProvider;

  private final Provider<NewsTeaserStream> newsTeaserStreamProvider;

  private final Provider<OffersStream> offersStreamProvider;

  private final Provider<PznFormatter> pznFormatterProvider;

  public ActivityScopedFactory(Provider<PharmacyNavigator> contextProvider,
      Provider<NewsTeaserStream> newsTeaserStreamProvider, Provider<OffersStream> offersStreamProvider,
      Provider<PznFormatter> pznFormatterProvider) {
    this.contextProvider = contextProvider;
    this.newsTeaserStreamProvider = newsTeaserStreamProvider;
    this.offersStreamProvider = offersStreamProvider;
    this.pznFormatterProvider = pznFormatterProvider;
  }

  @Override
  public HomeScreenMasterWidgetRenderer get() {
    return newInstance(contextProvider.get(), newsTeaserStreamProvider.get(), offersStreamProvider.get(), pznFormatterProvider.get());
  }

  public static ActivityScopedFactory create(Provider<PharmacyNavigator> contextProvider,
      Provider<NewsTeaserStream> newsTeaserStreamProvider, Provider<OffersStream> offersStreamProvider,
      Provider<PznFormatter> pznFormatterProvider) {
    return new ActivityScopedFactory(contextProvider, newsTeaserStreamProvider, offersStreamProvider, pznFormatterProvider);
  }

  public static HomeScreenMasterWidgetRenderer newInstance(PharmacyNavigator context,
      NewsTeaserStream newsTeaserStream, OffersStream offersStream, PznFormatter pznFormatter) {
    return new HomeScreenMasterWidgetRenderer(context, newsTeaserStream, offersStream, pznFormatter);
  }
}
