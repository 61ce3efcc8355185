/*
 * Builds a MelreRelViewModel from twelve collaborators, each supplied by its own provider. They
 * are search and cluster streams, a bounds mapper, a Germany bounds provider, a per-bounds
 * pharmacy use case, a camera factory, local cluster items, a marker visibility check, a search
 * single, a cluster bounds single, a cluster loader and a reminder observable. The constructor
 * only stores the providers. get() asks every provider once and passes the results by position to
 * newInstance, which calls the view-model constructor.
 */
package app.melrerel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelViewModel;

import app.midedex.GermanyBoundsProvider;
import app.midedex.PharmacyBoundsMapper;
import app.midedex.PharmacyClusterStream;
import app.midedex.PharmacySearchStream;
import app.midedex.PharmaciesForBoundsUseCase;
import app.midedex.MideDexCameraFactory;

import app.streams.ClusterBoundsSingle;
import app.streams.LocalPharmacyClusterItemsSingle;
import app.streams.MarkerVisibilityCheck;
import app.streams.PharmacyClusterLoader;
import app.streams.PharmacySearchSingle;

import app.reminder.ReminderObservable;

import javax.inject.Provider;

/**
 * The activity scope is recorded only as metadata. get() itself caches nothing and builds a new
 * view model on every call.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class MelreRelViewModelFactory implements Factory<MelreRelViewModel> {
  /**
   * The twelve providers match the twelve view-model constructor parameters one to one, in
   * declaration order. The ordinal names mark position only, not role.
   */
  private final Provider<PharmacySearchStream> firstUseCaseProvider;

  private final Provider<PharmacyClusterStream> secondUseCaseProvider;

  private final Provider<PharmacyBoundsMapper> thirdUseCaseProvider;

  private final Provider<GermanyBoundsProvider> fourthUseCaseProvider;

  private final Provider<PharmaciesForBoundsUseCase> fifthUseCaseProvider;

  private final Provider<MideDexCameraFactory> sixthUseCaseProvider;

  private final Provider<LocalPharmacyClusterItemsSingle> seventhUseCaseProvider;

  private final Provider<MarkerVisibilityCheck> eighthUseCaseProvider;

  private final Provider<PharmacySearchSingle> ninthUseCaseProvider;

  private final Provider<ClusterBoundsSingle> tenthUseCaseProvider;

  private final Provider<PharmacyClusterLoader> eleventhUseCaseProvider;

  private final Provider<ReminderObservable> twelfthUseCaseProvider;

  /**
   * Stores the providers without calling them, so no collaborator is created until get() runs.
   */
  public MelreRelViewModelFactory(Provider<PharmacySearchStream> firstUseCaseProvider,
      Provider<PharmacyClusterStream> secondUseCaseProvider,
      Provider<PharmacyBoundsMapper> thirdUseCaseProvider,
      Provider<GermanyBoundsProvider> fourthUseCaseProvider,
      Provider<PharmaciesForBoundsUseCase> fifthUseCaseProvider,
      Provider<MideDexCameraFactory> sixthUseCaseProvider,
      Provider<LocalPharmacyClusterItemsSingle> seventhUseCaseProvider,
      Provider<MarkerVisibilityCheck> eighthUseCaseProvider,
      Provider<PharmacySearchSingle> ninthUseCaseProvider,
      Provider<ClusterBoundsSingle> tenthUseCaseProvider,
      Provider<PharmacyClusterLoader> eleventhUseCaseProvider,
      Provider<ReminderObservable> twelfthUseCaseProvider) {
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
    this.fourthUseCaseProvider = fourthUseCaseProvider;
    this.fifthUseCaseProvider = fifthUseCaseProvider;
    this.sixthUseCaseProvider = sixthUseCaseProvider;
    this.seventhUseCaseProvider = seventhUseCaseProvider;
    this.eighthUseCaseProvider = eighthUseCaseProvider;
    this.ninthUseCaseProvider = ninthUseCaseProvider;
    this.tenthUseCaseProvider = tenthUseCaseProvider;
    this.eleventhUseCaseProvider = eleventhUseCaseProvider;
    this.twelfthUseCaseProvider = twelfthUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called first to twelfth. If,
   * say, the fifth get() throws, the sixth to twelfth are never called and no view model is
   * returned. To add a collaborator, the fields, constructor, create, newInstance and this call
   * must all change together, keeping the same order.
   */
  @Override
  public MelreRelViewModel get() {
    return newInstance(firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get(), fourthUseCaseProvider.get(), fifthUseCaseProvider.get(), sixthUseCaseProvider.get(), seventhUseCaseProvider.get(), eighthUseCaseProvider.get(), ninthUseCaseProvider.get(), tenthUseCaseProvider.get(), eleventhUseCaseProvider.get(), twelfthUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point. It also only stores the
   * providers.
   */
  public static MelreRelViewModelFactory create(
      Provider<PharmacySearchStream> firstUseCaseProvider,
      Provider<PharmacyClusterStream> secondUseCaseProvider,
      Provider<PharmacyBoundsMapper> thirdUseCaseProvider,
      Provider<GermanyBoundsProvider> fourthUseCaseProvider,
      Provider<PharmaciesForBoundsUseCase> fifthUseCaseProvider,
      Provider<MideDexCameraFactory> sixthUseCaseProvider,
      Provider<LocalPharmacyClusterItemsSingle> seventhUseCaseProvider,
      Provider<MarkerVisibilityCheck> eighthUseCaseProvider,
      Provider<PharmacySearchSingle> ninthUseCaseProvider,
      Provider<ClusterBoundsSingle> tenthUseCaseProvider,
      Provider<PharmacyClusterLoader> eleventhUseCaseProvider,
      Provider<ReminderObservable> twelfthUseCaseProvider) {
    return new MelreRelViewModelFactory(firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider, fourthUseCaseProvider, fifthUseCaseProvider, sixthUseCaseProvider, seventhUseCaseProvider, eighthUseCaseProvider, ninthUseCaseProvider, tenthUseCaseProvider, eleventhUseCaseProvider, twelfthUseCaseProvider);
  }

  /**
   * Builds the view model from instances that already exist, bypassing the providers. get() routes
   * through here, so both paths share one construction call.
   */
  public static MelreRelViewModel newInstance(PharmacySearchStream firstUseCase,
      PharmacyClusterStream secondUseCase, PharmacyBoundsMapper thirdUseCase,
      GermanyBoundsProvider fourthUseCase, PharmaciesForBoundsUseCase fifthUseCase,
      MideDexCameraFactory sixthUseCase,
      LocalPharmacyClusterItemsSingle seventhUseCase, MarkerVisibilityCheck eighthUseCase,
      PharmacySearchSingle ninthUseCase, ClusterBoundsSingle tenthUseCase,
      PharmacyClusterLoader eleventhUseCase, ReminderObservable twelfthUseCase) {
    return new MelreRelViewModel(firstUseCase, secondUseCase, thirdUseCase, fourthUseCase, fifthUseCase, sixthUseCase, seventhUseCase, eighthUseCase, ninthUseCase, tenthUseCase, eleventhUseCase, twelfthUseCase);
  }
}
