/*
 * Provides a MagazinesInteractor wrapping a MagazinesService. get() resolves the service through
 * its Provider and passes it to the static provideMagazinesRepository, which returns a new
 * MagazinesInteractor for each call. ApplicationScope is recorded in the scope metadata, but this
 * factory itself caches nothing between get() calls.
 */
package app.di.magazines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.magazines.endpoints.MagazinesService;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class MagazinesProvider implements Factory<MagazinesInteractor> {
  private final Provider<MagazinesService> magazinesServiceProvider;

  public MagazinesProvider(Provider<MagazinesService> magazinesServiceProvider) {
    this.magazinesServiceProvider = magazinesServiceProvider;
  }

  @Override
  public MagazinesInteractor get() {
    return provideMagazinesRepository(magazinesServiceProvider.get());
  }

  public static MagazinesProvider create(Provider<MagazinesService> magazinesServiceProvider) {
    return new MagazinesProvider(magazinesServiceProvider);
  }

  public static MagazinesInteractor provideMagazinesRepository(MagazinesService magazinesService) {
    return new MagazinesInteractor(magazinesService);
  }
}
