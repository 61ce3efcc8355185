/*
 * Dagger factory that assembles a RemindersListViewModel from six dependencies: use cases to get
 * drug list items, delete reminders for items, update an item pair and update a single item, plus
 * the device type and a tracking manager. Each dependency comes from its own Provider. get fetches
 * all six and passes them in order to newInstance, which calls the constructor. Field names here
 * do not match their types, so follow the types and argument positions when wiring.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import app.drug.UpdateItemPairUseCase;
import app.drug.UpdateItemSingle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import app.tracking.TrackingManager;

import javax.inject.Provider;

import app.dayplan.GetDrugListItemsUseCase;
import app.dayplan.DeleteRemindersForItemsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemindersListViewModel_Factory implements Factory<RemindersListViewModel> {
  /**
   * Holds the GetDrugListItemsUseCase Provider, whose value is the first constructor argument.
   */
  private final Provider<GetDrugListItemsUseCase> listStateProvider;

  /**
   * Provider of DeleteRemindersForItemsUseCase, whose value is passed second.
   */
  private final Provider<DeleteRemindersForItemsUseCase> reminderRepositoryProvider;

  /**
   * Provider of UpdateItemPairUseCase, whose value is passed third.
   */
  private final Provider<UpdateItemPairUseCase> reminderMapperProvider;

  /**
   * Provider of UpdateItemSingle, whose value is passed fourth.
   */
  private final Provider<UpdateItemSingle> reminderSorterProvider;

  /**
   * Supplies the device type, passed fifth, ahead of the tracking manager.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public RemindersListViewModel_Factory(
      Provider<GetDrugListItemsUseCase> listStateProvider,
      Provider<DeleteRemindersForItemsUseCase> reminderRepositoryProvider,
      Provider<UpdateItemPairUseCase> reminderMapperProvider,
      Provider<UpdateItemSingle> reminderSorterProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.listStateProvider = listStateProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.reminderMapperProvider = reminderMapperProvider;
    this.reminderSorterProvider = reminderSorterProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Builds a new view model per call. All six Providers are queried each time, in field order.
   */
  @Override
  public RemindersListViewModel get() {
    return newInstance(listStateProvider.get(), reminderRepositoryProvider.get(), reminderMapperProvider.get(), reminderSorterProvider.get(), deviceTypeProvider.get(), trackingManagerProvider.get());
  }

  /**
   * Returns a new factory holding the given Providers; nothing is fetched yet.
   */
  public static RemindersListViewModel_Factory create(
      Provider<GetDrugListItemsUseCase> listStateProvider,
      Provider<DeleteRemindersForItemsUseCase> reminderRepositoryProvider,
      Provider<UpdateItemPairUseCase> reminderMapperProvider,
      Provider<UpdateItemSingle> reminderSorterProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new RemindersListViewModel_Factory(listStateProvider, reminderRepositoryProvider, reminderMapperProvider, reminderSorterProvider, deviceTypeProvider, trackingManagerProvider);
  }

  /**
   * Lets code outside Dagger build the view model directly. The arguments must follow this order.
   */
  public static RemindersListViewModel newInstance(GetDrugListItemsUseCase listState,
      DeleteRemindersForItemsUseCase reminderRepository,
      UpdateItemPairUseCase reminderMapper, UpdateItemSingle reminderSorter, DeviceType deviceType,
      TrackingManager trackingManager) {
    return new RemindersListViewModel(listState, reminderRepository, reminderMapper, reminderSorter, deviceType, trackingManager);
  }
}
