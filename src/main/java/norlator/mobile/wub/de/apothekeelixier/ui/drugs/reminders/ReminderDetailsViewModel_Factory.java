/*
 * Dagger factory that builds a ReminderDetailsViewModel from seven dependencies: use cases to
 * update a reminder, get a drug inventory item and delete a reminder, plus a reminder finder, a
 * text formatter, a tracking manager and a NowProvider. The constructor stores one Provider for
 * each dependency. get draws one value from every Provider and passes them positionally to
 * newInstance, which calls the view model's constructor. Because the arguments are positional, the
 * order in get, newInstance and the constructor must stay aligned.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.ReminderFinder;

import app.tracking.TrackingManager;

import javax.inject.Provider;

import app.dayplan.UpdateReminderUseCase;
import app.dayplan.GetDrugInventoryItemUseCase;
import app.dayplan.DeleteReminderUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderDetailsViewModel_Factory implements Factory<ReminderDetailsViewModel> {
  /**
   * Supplies the UpdateReminderUseCase that fills the view model's first constructor argument.
   */
  private final Provider<UpdateReminderUseCase> saveReminderUseCaseProvider;

  /**
   * Supplies the GetDrugInventoryItemUseCase, passed second.
   */
  private final Provider<GetDrugInventoryItemUseCase> getDrugInventoryItemUseCaseProvider;

  /**
   * Supplies the DeleteReminderUseCase, passed third.
   */
  private final Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  /**
   * Supplies the ReminderFinder, passed fourth.
   */
  private final Provider<ReminderFinder> reminderFinderProvider;

  private final Provider<ReminderTextFormatter> reminderTextFormatterProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Supplies the NowProvider, the last argument. EmptyRemindersFactory in this package can build
   * one.
   */
  private final Provider<NowProvider> nowProviderProvider;

  public ReminderDetailsViewModel_Factory(
      Provider<UpdateReminderUseCase> saveReminderUseCaseProvider,
      Provider<GetDrugInventoryItemUseCase> getDrugInventoryItemUseCaseProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider,
      Provider<ReminderFinder> reminderFinderProvider,
      Provider<ReminderTextFormatter> reminderTextFormatterProvider,
      Provider<TrackingManager> trackingManagerProvider, Provider<NowProvider> nowProviderProvider) {
    this.saveReminderUseCaseProvider = saveReminderUseCaseProvider;
    this.getDrugInventoryItemUseCaseProvider = getDrugInventoryItemUseCaseProvider;
    this.deleteReminderUseCaseProvider = deleteReminderUseCaseProvider;
    this.reminderFinderProvider = reminderFinderProvider;
    this.reminderTextFormatterProvider = reminderTextFormatterProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.nowProviderProvider = nowProviderProvider;
  }

  /**
   * Draws a new value from each Provider on every call. Each view model therefore gets whatever
   * instances the Providers' scopes hand out.
   */
  @Override
  public ReminderDetailsViewModel get() {
    return newInstance(saveReminderUseCaseProvider.get(), getDrugInventoryItemUseCaseProvider.get(), deleteReminderUseCaseProvider.get(), reminderFinderProvider.get(), reminderTextFormatterProvider.get(), trackingManagerProvider.get(), nowProviderProvider.get());
  }

  /**
   * Wraps the constructor and returns a new factory each time rather than a cached one.
   */
  public static ReminderDetailsViewModel_Factory create(
      Provider<UpdateReminderUseCase> saveReminderUseCaseProvider,
      Provider<GetDrugInventoryItemUseCase> getDrugInventoryItemUseCaseProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider,
      Provider<ReminderFinder> reminderFinderProvider,
      Provider<ReminderTextFormatter> reminderTextFormatterProvider,
      Provider<TrackingManager> trackingManagerProvider, Provider<NowProvider> nowProviderProvider) {
    return new ReminderDetailsViewModel_Factory(saveReminderUseCaseProvider, getDrugInventoryItemUseCaseProvider, deleteReminderUseCaseProvider, reminderFinderProvider, reminderTextFormatterProvider, trackingManagerProvider, nowProviderProvider);
  }

  /**
   * Direct construction path for callers that already hold the seven dependencies. The arguments
   * reach the constructor in the same order.
   */
  public static ReminderDetailsViewModel newInstance(UpdateReminderUseCase saveReminderUseCase,
      GetDrugInventoryItemUseCase getDrugInventoryItemUseCase,
      DeleteReminderUseCase deleteReminderUseCase, ReminderFinder reminderFinder,
      ReminderTextFormatter reminderTextFormatter, TrackingManager trackingManager,
      NowProvider nowProvider) {
    return new ReminderDetailsViewModel(saveReminderUseCase, getDrugInventoryItemUseCase, deleteReminderUseCase, reminderFinder, reminderTextFormatter, trackingManager, nowProvider);
  }
}
