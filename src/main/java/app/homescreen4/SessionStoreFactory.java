/*
 * Creates PharmacyWidgetRules around a PharmacyNavigator that is fetched from the stored provider
 * at get() time, not when the factory is built. Each call makes a new rules object of the type
 * SessionHolderFactory passes to WidgetRulesDispatcher.
 */
package app.homescreen4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.navigation3.PharmacyNavigator;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionStoreFactory implements Factory<PharmacyWidgetRules> {
  private final Provider<PharmacyNavigator> configProvider;

  public SessionStoreFactory(Provider<PharmacyNavigator> configProvider) {
    this.configProvider = configProvider;
  }

  public static SessionStoreFactory create(Provider<PharmacyNavigator> configProvider) {
    return new SessionStoreFactory(configProvider);
  }

  public static PharmacyWidgetRules newInstance(PharmacyNavigator config) {
    return new PharmacyWidgetRules(config);
  }

  @Override
  public PharmacyWidgetRules get() {
    return newInstance(configProvider.get());
  }
}
