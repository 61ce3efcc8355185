/*
 * Builds AlsaRiaViewModel instances from seven providers of use cases and streams: unfavouriting
 * with reminder removal, drug list selection, the favourite drug list, saving and reading the
 * sorting order, and two item update operations. get asks every provider for a value and passes
 * the values, in constructor order, to newInstance, which calls the view model constructor
 * directly. create is a static way to wrap the same seven providers in a new factory.
 */
package app.alsaria;

import app.drug.DrugListSelectionUseCase;
import app.drug.UnfavouriteAndRemoveReminderUseCase;
import app.drug.UpdateItemPairUseCase;
import app.drug.UpdateItemSingle;

import app.streams.FavouriteDrugListStream;
import app.streams.SortingOrderSaveCompletable;
import app.streams.SortingOrderSingle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaViewModel;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlsaRiaViewModelFactory implements Factory<AlsaRiaViewModel> {
  /**
   * Each field is matched to its view model argument by position, not by name. For example,
   * priceProvider supplies the SortingOrderSaveCompletable passed fourth, and cacheProvider
   * supplies the UpdateItemPairUseCase passed sixth.
   */
  private final Provider<UnfavouriteAndRemoveReminderUseCase> useCaseProvider;

  private final Provider<DrugListSelectionUseCase> repositoryProvider;

  private final Provider<FavouriteDrugListStream> drugMapperProvider;

  private final Provider<SortingOrderSaveCompletable> priceProvider;

  private final Provider<SortingOrderSingle> stockProvider;

  private final Provider<UpdateItemPairUseCase> cacheProvider;

  private final Provider<UpdateItemSingle> eventProvider;

  public AlsaRiaViewModelFactory(Provider<UnfavouriteAndRemoveReminderUseCase> useCaseProvider,
      Provider<DrugListSelectionUseCase> repositoryProvider,
      Provider<FavouriteDrugListStream> drugMapperProvider,
      Provider<SortingOrderSaveCompletable> priceProvider,
      Provider<SortingOrderSingle> stockProvider, Provider<UpdateItemPairUseCase> cacheProvider,
      Provider<UpdateItemSingle> eventProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.drugMapperProvider = drugMapperProvider;
    this.priceProvider = priceProvider;
    this.stockProvider = stockProvider;
    this.cacheProvider = cacheProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public AlsaRiaViewModel get() {
    // A new view model is built on every call, and the seven values are requested in the same
    // order as the constructor parameters. If any provider throws, no instance is produced.
    return newInstance(useCaseProvider.get(), repositoryProvider.get(), drugMapperProvider.get(), priceProvider.get(), stockProvider.get(), cacheProvider.get(), eventProvider.get());
  }

  public static AlsaRiaViewModelFactory create(
      Provider<UnfavouriteAndRemoveReminderUseCase> useCaseProvider,
      Provider<DrugListSelectionUseCase> repositoryProvider,
      Provider<FavouriteDrugListStream> drugMapperProvider,
      Provider<SortingOrderSaveCompletable> priceProvider,
      Provider<SortingOrderSingle> stockProvider, Provider<UpdateItemPairUseCase> cacheProvider,
      Provider<UpdateItemSingle> eventProvider) {
    return new AlsaRiaViewModelFactory(useCaseProvider, repositoryProvider, drugMapperProvider, priceProvider, stockProvider, cacheProvider, eventProvider);
  }

  /**
   * Usable without providers when the caller already holds all seven dependencies.
   */
  public static AlsaRiaViewModel newInstance(UnfavouriteAndRemoveReminderUseCase useCase,
      DrugListSelectionUseCase repository, FavouriteDrugListStream drugMapper,
      SortingOrderSaveCompletable price, SortingOrderSingle stock, UpdateItemPairUseCase cache,
      UpdateItemSingle event) {
    return new AlsaRiaViewModel(useCase, repository, drugMapper, price, stock, cache, event);
  }
}
