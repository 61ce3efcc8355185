/*
 * Supplies DrugDetailsLoader objects by wrapping a DrugManager taken from a provider whenever an
 * instance is requested.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrugManagerFactory implements Factory<DrugDetailsLoader> {
  private final Provider<DrugManager> drugManagerProvider;

  public DrugManagerFactory(Provider<DrugManager> drugManagerProvider) {
    this.drugManagerProvider = drugManagerProvider;
  }

  /**
   * The DrugManager is resolved on each call, and every call returns a new DrugDetailsLoader.
   */
  @Override
  public DrugDetailsLoader get() {
    return newInstance(drugManagerProvider.get());
  }

  public static DrugManagerFactory create(Provider<DrugManager> drugManagerProvider) {
    return new DrugManagerFactory(drugManagerProvider);
  }

  /**
   * Constructs directly from a DrugManager the caller already has, bypassing the provider.
   */
  public static DrugDetailsLoader newInstance(DrugManager drugManager) {
    return new DrugDetailsLoader(drugManager);
  }
}
