/*
 * Supplies a DrugInventoryManager built around a DrugInventory: get() resolves the inventory from
 * its provider and forwards it to newInstance, which constructs a new manager each time.
 */
package app.di.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inventory.DrugInventory;

import javax.inject.Provider;

/**
 * ApplicationScope is recorded here as metadata only; nothing in this class stores the built
 * manager.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class AppServiceFactory implements Factory<DrugInventoryManager> {
  private final Provider<DrugInventory> configProvider;

  public AppServiceFactory(Provider<DrugInventory> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DrugInventoryManager get() {
    return newInstance(configProvider.get());
  }

  public static AppServiceFactory create(Provider<DrugInventory> configProvider) {
    return new AppServiceFactory(configProvider);
  }

  public static DrugInventoryManager newInstance(DrugInventory config) {
    return new DrugInventoryManager(config);
  }
}
