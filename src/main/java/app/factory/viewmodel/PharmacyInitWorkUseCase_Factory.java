/*
 * Supplies PharmacyInitWorkUseCase instances by gathering four dependencies: a
 * CyvoVikUpdateCompletable, a DownloadHomeScreenIfOnline, an AvoMigrationCompletable and a
 * PharmacyTextsRefresher. The constructor stores the four providers without resolving any of them.
 * get() resolves each provider once per call and passes the results to newInstance in the
 * constructor's parameter order, and create() wraps the same four providers into a new factory.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.PharmacyTextsRefresher;

import norlator.mobile.wub.de.apothekeelixier.ui.start.viewmodel.AvoMigrationCompletable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyInitWorkUseCase_Factory implements Factory<PharmacyInitWorkUseCase> {
  private final Provider<CyvoVikUpdateCompletable> cyvoVikUpdateCompletableProvider;

  private final Provider<DownloadHomeScreenIfOnline> downloadHomeScreenIfOnlineProvider;

  /**
   * Provides the AvoMigrationCompletable that newInstance passes as the third constructor
   * argument.
   */
  private final Provider<AvoMigrationCompletable> viewModelProvider;

  private final Provider<PharmacyTextsRefresher> pharmacyTextsRefresherProvider;

  public PharmacyInitWorkUseCase_Factory(
      Provider<CyvoVikUpdateCompletable> cyvoVikUpdateCompletableProvider,
      Provider<DownloadHomeScreenIfOnline> downloadHomeScreenIfOnlineProvider,
      Provider<AvoMigrationCompletable> viewModelProvider,
      Provider<PharmacyTextsRefresher> pharmacyTextsRefresherProvider) {
    this.cyvoVikUpdateCompletableProvider = cyvoVikUpdateCompletableProvider;
    this.downloadHomeScreenIfOnlineProvider = downloadHomeScreenIfOnlineProvider;
    this.viewModelProvider = viewModelProvider;
    this.pharmacyTextsRefresherProvider = pharmacyTextsRefresherProvider;
  }

  @Override
  public PharmacyInitWorkUseCase get() {
    // Providers are resolved left to right in the constructor's parameter order: CyvoVik
    // completable, home screen download, migration completable, texts refresher; an exception from
    // any provider propagates from here before the use case exists.
    return newInstance(cyvoVikUpdateCompletableProvider.get(), downloadHomeScreenIfOnlineProvider.get(),
        viewModelProvider.get(), pharmacyTextsRefresherProvider.get());
  }

  public static PharmacyInitWorkUseCase_Factory create(
      Provider<CyvoVikUpdateCompletable> cyvoVikUpdateCompletableProvider,
      Provider<DownloadHomeScreenIfOnline> downloadHomeScreenIfOnlineProvider,
      Provider<AvoMigrationCompletable> viewModelProvider,
      Provider<PharmacyTextsRefresher> pharmacyTextsRefresherProvider) {
    return new PharmacyInitWorkUseCase_Factory(cyvoVikUpdateCompletableProvider,
        downloadHomeScreenIfOnlineProvider, viewModelProvider, pharmacyTextsRefresherProvider);
  }

  public static PharmacyInitWorkUseCase newInstance(
      CyvoVikUpdateCompletable cyvoVikUpdateCompletable,
      DownloadHomeScreenIfOnline downloadHomeScreenIfOnline,
      AvoMigrationCompletable avoMigrationCompletable, PharmacyTextsRefresher pharmacyTextsRefresher) {
    return new PharmacyInitWorkUseCase(cyvoVikUpdateCompletable, downloadHomeScreenIfOnline,
        avoMigrationCompletable, pharmacyTextsRefresher);
  }
}
