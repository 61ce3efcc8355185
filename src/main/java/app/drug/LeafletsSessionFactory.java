/*
 * Builds UnfavouriteAndRemoveReminderUseCase from four other use cases. One is
 * ClearFavoritesUseCase from this package. The other three come from app.dayplan: deleting
 * reminders for items, getting the pending reminder item and saving a pending reminder. get()
 * resolves all four providers on each call, and newInstance passes them on in the constructor's
 * parameter order.
 */
package app.drug;

import app.dayplan.DeleteRemindersForItemsUseCase;
import app.dayplan.GetPendingReminderItemUseCase;
import app.dayplan.SavePendingReminderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeafletsSessionFactory implements Factory<UnfavouriteAndRemoveReminderUseCase> {
  private final Provider<ClearFavoritesUseCase> storeProvider;

  private final Provider<DeleteRemindersForItemsUseCase> filterProvider;

  private final Provider<GetPendingReminderItemUseCase> chartProvider;

  private final Provider<SavePendingReminderUseCase> reportProvider;

  public LeafletsSessionFactory(Provider<ClearFavoritesUseCase> storeProvider,
      Provider<DeleteRemindersForItemsUseCase> filterProvider,
      Provider<GetPendingReminderItemUseCase> chartProvider,
      Provider<SavePendingReminderUseCase> reportProvider) {
    this.storeProvider = storeProvider;
    this.filterProvider = filterProvider;
    this.chartProvider = chartProvider;
    this.reportProvider = reportProvider;
  }

  @Override
  public UnfavouriteAndRemoveReminderUseCase get() {
    // Providers are asked in field order: clear favourites, delete reminders, get pending item,
    // save pending reminder. The four parameter types all differ, so swapping two arguments fails
    // to compile instead of wiring the wrong object.
    return newInstance(storeProvider.get(), filterProvider.get(), chartProvider.get(), reportProvider.get());
  }

  public static LeafletsSessionFactory create(Provider<ClearFavoritesUseCase> storeProvider,
      Provider<DeleteRemindersForItemsUseCase> filterProvider,
      Provider<GetPendingReminderItemUseCase> chartProvider,
      Provider<SavePendingReminderUseCase> reportProvider) {
    return new LeafletsSessionFactory(storeProvider, filterProvider, chartProvider, reportProvider);
  }

  public static UnfavouriteAndRemoveReminderUseCase newInstance(ClearFavoritesUseCase store,
      DeleteRemindersForItemsUseCase filter, GetPendingReminderItemUseCase chart,
      SavePendingReminderUseCase report) {
    return new UnfavouriteAndRemoveReminderUseCase(store, filter, chart, report);
  }
}
