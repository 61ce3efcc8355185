/*
 * Supplies an ImprintSaveConsumer backed by AppPreferences. get() resolves the single Provider and
 * passes its value to the static provideImprintSaveConsumer, which constructs a new consumer each
 * time. No scope or qualifier is recorded, and nothing here reuses an earlier consumer.
 */
package app.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.torvania.support.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImprintSaveConsumerProvider implements Factory<ImprintSaveConsumer> {
  /**
   * Resolved only inside get(), never at construction.
   */
  private final Provider<AppPreferences> appDependenciesProvider;

  public ImprintSaveConsumerProvider(Provider<AppPreferences> appDependenciesProvider) {
    this.appDependenciesProvider = appDependenciesProvider;
  }

  @Override
  public ImprintSaveConsumer get() {
    return provideImprintSaveConsumer(appDependenciesProvider.get());
  }

  public static ImprintSaveConsumerProvider create(Provider<AppPreferences> appDependenciesProvider) {
    return new ImprintSaveConsumerProvider(appDependenciesProvider);
  }

  public static ImprintSaveConsumer provideImprintSaveConsumer(AppPreferences appDependencies) {
    return new ImprintSaveConsumer(appDependencies);
  }
}
