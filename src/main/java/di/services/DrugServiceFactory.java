/*
 * Supplies DrugLoader through the Dagger Factory interface, built from one DrugManager. Each get()
 * asks the provider again and constructs a new loader.
 */
package di.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrugServiceFactory implements Factory<DrugLoader> {
  private final Provider<DrugManager> managerProvider;

  public DrugServiceFactory(Provider<DrugManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DrugLoader get() {
    // The manager is fetched per call rather than stored, so scoping is up to the provider.
    return newInstance(managerProvider.get());
  }

  public static DrugServiceFactory create(Provider<DrugManager> managerProvider) {
    return new DrugServiceFactory(managerProvider);
  }

  public static DrugLoader newInstance(DrugManager manager) {
    return new DrugLoader(manager);
  }
}
