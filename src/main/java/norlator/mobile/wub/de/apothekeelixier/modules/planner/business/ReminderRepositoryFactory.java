/*
 * Dagger factory for ReminderRepository. It calls the package-private no-argument constructor,
 * then uses ReminderRepositoryMembersInjector's static setters to fill the reminder DAO, the item
 * DAO and the drug store from three providers. The scope metadata names ApplicationScope, but
 * get() caches nothing and builds a fresh repository on each call.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business;

import com.j256.ormlite.dao.Dao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderRepositoryFactory implements Factory<ReminderRepository> {
  // The providers are stored and only queried inside get(), so building the factory does not
  // resolve the DAOs.
  private final Provider<Dao<Reminder, Long>> reminderDaoProvider;

  private final Provider<Dao<Item, Long>> itemDaoProvider;

  private final Provider<LocalDrugStore> itemRepositoryProvider;

  public ReminderRepositoryFactory(Provider<Dao<Reminder, Long>> reminderDaoProvider,
      Provider<Dao<Item, Long>> itemDaoProvider,
      Provider<LocalDrugStore> itemRepositoryProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
    this.itemDaoProvider = itemDaoProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public ReminderRepository get() {
    // newInstance can reach the package-private constructor because this factory shares the
    // repository's package.
    ReminderRepository instance = newInstance();
    // All three fields must be set before any repository method runs: saveReminder uses both DAOs
    // and the drug store.
    ReminderRepositoryMembersInjector.injectMReminderDao(instance, reminderDaoProvider.get());
    ReminderRepositoryMembersInjector.injectMItemDao(instance, itemDaoProvider.get());
    ReminderRepositoryMembersInjector.injectItemRepository(instance, itemRepositoryProvider.get());
    return instance;
  }

  // create only wraps the providers; nothing is resolved until get() is called.
  public static ReminderRepositoryFactory create(Provider<Dao<Reminder, Long>> reminderDaoProvider,
      Provider<Dao<Item, Long>> itemDaoProvider,
      Provider<LocalDrugStore> itemRepositoryProvider) {
    return new ReminderRepositoryFactory(reminderDaoProvider, itemDaoProvider, itemRepositoryProvider);
  }

  public static ReminderRepository newInstance() {
    return new ReminderRepository();
  }
}
