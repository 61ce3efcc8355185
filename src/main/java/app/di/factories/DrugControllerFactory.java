/*
 * Dagger Factory that builds a DrugNameSearch around a DrugManager taken from its provider; get
 * resolves the provider and newInstance calls the constructor, returning a new object per call.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrugControllerFactory implements Factory<DrugNameSearch> {
  private final Provider<DrugManager> drugManagerProvider;

  public DrugControllerFactory(Provider<DrugManager> drugManagerProvider) {
    this.drugManagerProvider = drugManagerProvider;
  }

  @Override
  public DrugNameSearch get() {
    return newInstance(drugManagerProvider.get());
  }

  /**
   * create only stores the provider, so no DrugManager is requested until get is first called.
   */
  public static DrugControllerFactory create(Provider<DrugManager> drugManagerProvider) {
    return new DrugControllerFactory(drugManagerProvider);
  }

  public static DrugNameSearch newInstance(DrugManager drugManager) {
    return new DrugNameSearch(drugManager);
  }
}
