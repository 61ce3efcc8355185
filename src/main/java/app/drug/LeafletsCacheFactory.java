/*
 * Builds PendingDrugItemUseCase instances from a LeafletsHistoryManager. get() resolves the
 * manager provider and forwards the result to the static newInstance.
 */
package app.drug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeafletsCacheFactory implements Factory<PendingDrugItemUseCase> {
  private final Provider<LeafletsHistoryManager> historyManagerProvider;

  public LeafletsCacheFactory(Provider<LeafletsHistoryManager> historyManagerProvider) {
    this.historyManagerProvider = historyManagerProvider;
  }

  @Override
  public PendingDrugItemUseCase get() {
    // Each call makes a new use case, so two get() calls give two distinct objects. They share one
    // manager only if the provider returns the same one.
    return newInstance(historyManagerProvider.get());
  }

  public static LeafletsCacheFactory create(Provider<LeafletsHistoryManager> historyManagerProvider) {
    return new LeafletsCacheFactory(historyManagerProvider);
  }

  public static PendingDrugItemUseCase newInstance(LeafletsHistoryManager historyManager) {
    return new PendingDrugItemUseCase(historyManager);
  }
}
