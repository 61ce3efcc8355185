/*
 * Assembles a LeafletHistoryDrugListUseCase from three parts: a LeafletsHistoryManager, an
 * ItemToDrugListModelUseCase and the app.streams DrugDetailsLoader. The constructor and create
 * only store the three providers. get() resolves them, and newInstance passes them straight to the
 * use case constructor.
 */
package app.drug;

import app.streams.ItemToDrugListModelUseCase;
import app.streams.DrugDetailsLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeafletsExportFactory implements Factory<LeafletHistoryDrugListUseCase> {
  private final Provider<LeafletsHistoryManager> historyManagerProvider;

  private final Provider<ItemToDrugListModelUseCase> formatterProvider;

  /**
   * Because of the import, this is the app.streams loader. It is not the DrugDetailsLoader
   * declared in this package, which PrescriptionFactory builds.
   */
  private final Provider<DrugDetailsLoader> catalogProvider;

  public LeafletsExportFactory(Provider<LeafletsHistoryManager> historyManagerProvider,
      Provider<ItemToDrugListModelUseCase> formatterProvider,
      Provider<DrugDetailsLoader> catalogProvider) {
    this.historyManagerProvider = historyManagerProvider;
    this.formatterProvider = formatterProvider;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public LeafletHistoryDrugListUseCase get() {
    // Arguments are resolved left to right: history manager, then formatter, then loader. If one
    // provider throws, the providers after it are never asked.
    return newInstance(historyManagerProvider.get(), formatterProvider.get(), catalogProvider.get());
  }

  public static LeafletsExportFactory create(
      Provider<LeafletsHistoryManager> historyManagerProvider,
      Provider<ItemToDrugListModelUseCase> formatterProvider,
      Provider<DrugDetailsLoader> catalogProvider) {
    return new LeafletsExportFactory(historyManagerProvider, formatterProvider, catalogProvider);
  }

  public static LeafletHistoryDrugListUseCase newInstance(LeafletsHistoryManager historyManager,
      ItemToDrugListModelUseCase formatter, DrugDetailsLoader catalog) {
    return new LeafletHistoryDrugListUseCase(historyManager, formatter, catalog);
  }
}
