/*
 * Supplies a PrivacySaveConsumer backed by AppPreferences. get() resolves the single Provider and
 * forwards its value to the static providePrivacySaveConsumer, which constructs a fresh consumer
 * per call. No scope or qualifier is recorded on this binding.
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
public final class PrivacySaveConsumerProvider implements Factory<PrivacySaveConsumer> {
  /**
   * Not resolved until get() is called.
   */
  private final Provider<AppPreferences> appDependenciesProvider;

  public PrivacySaveConsumerProvider(Provider<AppPreferences> appDependenciesProvider) {
    this.appDependenciesProvider = appDependenciesProvider;
  }

  @Override
  public PrivacySaveConsumer get() {
    return providePrivacySaveConsumer(appDependenciesProvider.get());
  }

  public static PrivacySaveConsumerProvider create(Provider<AppPreferences> appDependenciesProvider) {
    return new PrivacySaveConsumerProvider(appDependenciesProvider);
  }

  public static PrivacySaveConsumer providePrivacySaveConsumer(AppPreferences appDependencies) {
    return new PrivacySaveConsumer(appDependencies);
  }
}
