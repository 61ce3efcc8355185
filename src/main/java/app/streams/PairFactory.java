/*
 * Supplies ItemToDrugListModelUseCase objects built from a ReminderFinder and a
 * ReminderInfoSingle. get() resolves both providers per call, and the static newDrugListItemLoader
 * returns that same type built from parts already held.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PairFactory implements Factory<ItemToDrugListModelUseCase> {
  private final Provider<ReminderFinder> reminderFinderProvider;

  private final Provider<ReminderInfoSingle> reminderInfoSingleProvider;

  public PairFactory(
      Provider<ReminderFinder> reminderFinderProvider,
      Provider<ReminderInfoSingle> reminderInfoSingleProvider) {
    this.reminderFinderProvider = reminderFinderProvider;
    this.reminderInfoSingleProvider = reminderInfoSingleProvider;
  }

  @Override
  public ItemToDrugListModelUseCase get() {
    // The finder is fetched before the info single, and both go to the constructor in that order;
    // each call returns a new instance.
    return new ItemToDrugListModelUseCase(reminderFinderProvider.get(), reminderInfoSingleProvider.get());
  }

  public static PairFactory create(
      Provider<ReminderFinder> reminderFinderProvider,
      Provider<ReminderInfoSingle> reminderInfoSingleProvider) {
    return new PairFactory(reminderFinderProvider, reminderInfoSingleProvider);
  }

  /** Proxies {@link ItemToDrugListModelUseCase#ItemToDrugListModelUseCase(ReminderFinder, ReminderInfoSingle)}. */
  public static ItemToDrugListModelUseCase newDrugListItemLoader(
      ReminderFinder reminderFinder, ReminderInfoSingle reminderInfoSingle) {
    return new ItemToDrugListModelUseCase(reminderFinder, reminderInfoSingle);
  }
}
