/*
 * Dagger factory producing a RemindersRootViewModel from six dependencies: the device type, use
 * cases for today's reminders, all reminders and the pending reminder item, a reminder deletion
 * observable and the app preferences. Each dependency is kept behind a Provider. get reads every
 * Provider once and forwards the values positionally through newInstance to the constructor. The
 * argument order in get, newInstance and the constructor has to match.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import app.streams.ReminderDeletionObservable;

import javax.inject.Provider;

import app.dayplan.TodayRemindersUseCase;
import app.dayplan.GetAllRemindersUseCase;
import app.dayplan.GetPendingReminderItemUseCase;
import app.torvania.support.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemindersRootViewModel_Factory implements Factory<RemindersRootViewModel> {
  /**
   * First constructor argument here, while RemindersListViewModel_Factory passes its device type
   * fifth.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  /**
   * Supplies TodayRemindersUseCase, the second argument.
   */
  private final Provider<TodayRemindersUseCase> todayRemindersProvider;

  private final Provider<GetAllRemindersUseCase> getAllRemindersProvider;

  /**
   * Supplies GetPendingReminderItemUseCase, the fourth argument.
   */
  private final Provider<GetPendingReminderItemUseCase> getPendingReminderItemProvider;

  /**
   * Whether separate view models share one deletion observable depends on this Provider's scope.
   */
  private final Provider<ReminderDeletionObservable> reminderDeletionObservableProvider;

  /**
   * Supplies AppPreferences, the last argument.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public RemindersRootViewModel_Factory(Provider<DeviceType> deviceTypeProvider,
      Provider<TodayRemindersUseCase> todayRemindersProvider,
      Provider<GetAllRemindersUseCase> getAllRemindersProvider,
      Provider<GetPendingReminderItemUseCase> getPendingReminderItemProvider,
      Provider<ReminderDeletionObservable> reminderDeletionObservableProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.deviceTypeProvider = deviceTypeProvider;
    this.todayRemindersProvider = todayRemindersProvider;
    this.getAllRemindersProvider = getAllRemindersProvider;
    this.getPendingReminderItemProvider = getPendingReminderItemProvider;
    this.reminderDeletionObservableProvider = reminderDeletionObservableProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Each call builds a new view model and queries all six Providers afresh.
   */
  @Override
  public RemindersRootViewModel get() {
    return newInstance(deviceTypeProvider.get(), todayRemindersProvider.get(), getAllRemindersProvider.get(), getPendingReminderItemProvider.get(), reminderDeletionObservableProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Returns a new factory around the given Providers without calling any of them.
   */
  public static RemindersRootViewModel_Factory create(Provider<DeviceType> deviceTypeProvider,
      Provider<TodayRemindersUseCase> todayRemindersProvider,
      Provider<GetAllRemindersUseCase> getAllRemindersProvider,
      Provider<GetPendingReminderItemUseCase> getPendingReminderItemProvider,
      Provider<ReminderDeletionObservable> reminderDeletionObservableProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new RemindersRootViewModel_Factory(deviceTypeProvider, todayRemindersProvider, getAllRemindersProvider, getPendingReminderItemProvider, reminderDeletionObservableProvider, appPreferencesProvider);
  }

  /**
   * Builds the view model without Provider lookups, for a caller that already has all six values.
   */
  public static RemindersRootViewModel newInstance(DeviceType deviceType,
      TodayRemindersUseCase todayReminders, GetAllRemindersUseCase getAllReminders,
      GetPendingReminderItemUseCase getPendingReminderItem,
      ReminderDeletionObservable reminderDeletionObservable, AppPreferences appPreferences) {
    return new RemindersRootViewModel(deviceType, todayReminders, getAllReminders, getPendingReminderItem, reminderDeletionObservable, appPreferences);
  }
}
