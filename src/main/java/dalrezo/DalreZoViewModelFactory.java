/*
 * Builds DalreZoViewModel objects from five collaborators: a PharmacySearchDetailsSource, a
 * ResolvableNavigationIntentMaybe, a ResolvablePhoneIntentMaybe, a CustomerNumberChangeCompletable
 * and a TrackingManager. The factory keeps one provider per collaborator. get() resolves all five
 * in field order and passes them to newInstance, the only place here that calls the view model
 * constructor. Nothing is cached, so each get() yields a distinct view model.
 */
package dalrezo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.PharmacySearchDetailsSource;

import app.injection.CustomerNumberChangeCompletable;
import app.injection.ResolvableNavigationIntentMaybe;
import app.injection.ResolvablePhoneIntentMaybe;

import app.tracking.TrackingManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DalreZoViewModelFactory implements Factory<DalreZoViewModel> {
  private final Provider<PharmacySearchDetailsSource> pharmacySearchDetailsSourceProvider;

  private final Provider<ResolvableNavigationIntentMaybe> resolvableNavigationIntentMaybeProvider;

  private final Provider<ResolvablePhoneIntentMaybe> resolvablePhoneIntentMaybeProvider;

  private final Provider<CustomerNumberChangeCompletable> customerNumberChangeCompletableProvider;

  /**
   * Supplies the TrackingManager passed last, as the analyticsTracker argument.
   */
  private final Provider<TrackingManager> analyticsTrackerProvider;

  /**
   * Each provider is stored as given; none is checked or called here.
   */
  public DalreZoViewModelFactory(
      Provider<PharmacySearchDetailsSource> pharmacySearchDetailsSourceProvider,
      Provider<ResolvableNavigationIntentMaybe> resolvableNavigationIntentMaybeProvider,
      Provider<ResolvablePhoneIntentMaybe> resolvablePhoneIntentMaybeProvider,
      Provider<CustomerNumberChangeCompletable> customerNumberChangeCompletableProvider,
      Provider<TrackingManager> analyticsTrackerProvider) {
    this.pharmacySearchDetailsSourceProvider = pharmacySearchDetailsSourceProvider;
    this.resolvableNavigationIntentMaybeProvider = resolvableNavigationIntentMaybeProvider;
    this.resolvablePhoneIntentMaybeProvider = resolvablePhoneIntentMaybeProvider;
    this.customerNumberChangeCompletableProvider = customerNumberChangeCompletableProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DalreZoViewModel get() {
    // Providers are called in the order source, navigation, phone, customer-number change,
    // tracking. If one throws, the providers before it have already run and no view model is
    // built.
    return newInstance(pharmacySearchDetailsSourceProvider.get(), resolvableNavigationIntentMaybeProvider.get(), resolvablePhoneIntentMaybeProvider.get(), customerNumberChangeCompletableProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static DalreZoViewModelFactory create(
      Provider<PharmacySearchDetailsSource> pharmacySearchDetailsSourceProvider,
      Provider<ResolvableNavigationIntentMaybe> resolvableNavigationIntentMaybeProvider,
      Provider<ResolvablePhoneIntentMaybe> resolvablePhoneIntentMaybeProvider,
      Provider<CustomerNumberChangeCompletable> customerNumberChangeCompletableProvider,
      Provider<TrackingManager> analyticsTrackerProvider) {
    return new DalreZoViewModelFactory(pharmacySearchDetailsSourceProvider, resolvableNavigationIntentMaybeProvider, resolvablePhoneIntentMaybeProvider, customerNumberChangeCompletableProvider, analyticsTrackerProvider);
  }

  /**
   * Usable when all five values are already in hand. It forwards them unchanged, in the same
   * order, to the view model constructor.
   */
  public static DalreZoViewModel newInstance(
      PharmacySearchDetailsSource pharmacySearchDetailsSource,
      ResolvableNavigationIntentMaybe resolvableNavigationIntentMaybe,
      ResolvablePhoneIntentMaybe resolvablePhoneIntentMaybe,
      CustomerNumberChangeCompletable customerNumberChangeCompletable,
      TrackingManager analyticsTracker) {
    return new DalreZoViewModel(pharmacySearchDetailsSource, resolvableNavigationIntentMaybe, resolvablePhoneIntentMaybe, customerNumberChangeCompletable, analyticsTracker);
  }
}
