/*
 * Creates DrugByItemSearch objects around a DrugLoader from di.services. The loader is looked up
 * from the provider on each get().
 */
package app.drug;

import di.services.DrugLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeafletsServiceFactory implements Factory<DrugByItemSearch> {
  private final Provider<DrugLoader> apiProvider;

  public LeafletsServiceFactory(Provider<DrugLoader> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DrugByItemSearch get() {
    return newInstance(apiProvider.get());
  }

  public static LeafletsServiceFactory create(Provider<DrugLoader> apiProvider) {
    return new LeafletsServiceFactory(apiProvider);
  }

  /**
   * This is the direct constructor path for callers that already hold a DrugLoader and need no
   * provider.
   */
  public static DrugByItemSearch newInstance(DrugLoader api) {
    return new DrugByItemSearch(api);
  }
}
