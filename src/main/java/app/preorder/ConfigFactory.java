/*
 * Supplies a DrugDetailsNoReservationsDialogSubcomponentImpl built from a UserStore. The provider
 * is held unresolved and queried only inside get, so each get produces a new object around
 * whatever store the provider returns at that moment.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import reservation.UserStore;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigFactory implements Factory<DrugDetailsNoReservationsDialogSubcomponentImpl> {
  private final Provider<UserStore> configProvider;

  public ConfigFactory(Provider<UserStore> configProvider) {
    this.configProvider = configProvider;
  }

  public static ConfigFactory create(Provider<UserStore> configProvider) {
    return new ConfigFactory(configProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a UserStore.
   */
  public static DrugDetailsNoReservationsDialogSubcomponentImpl newInstance(UserStore config) {
    return new DrugDetailsNoReservationsDialogSubcomponentImpl(config);
  }

  @Override
  public DrugDetailsNoReservationsDialogSubcomponentImpl get() {
    return newInstance(configProvider.get());
  }
}
