/*
 * Fills ReminderRepository's three injected fields on an existing instance: the reminder DAO, the
 * item DAO and the LocalDrugStore. injectMembers pulls each value from its provider at call time.
 * The static setters are shared with ReminderRepositoryFactory, which calls them right after
 * construction.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business;

import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderRepositoryMembersInjector implements MembersInjector<ReminderRepository> {
  private final Provider<Dao<Reminder, Long>> mReminderDaoProvider;

  private final Provider<Dao<Item, Long>> mItemDaoProvider;

  private final Provider<LocalDrugStore> itemRepositoryProvider;

  public ReminderRepositoryMembersInjector(Provider<Dao<Reminder, Long>> mReminderDaoProvider,
      Provider<Dao<Item, Long>> mItemDaoProvider,
      Provider<LocalDrugStore> itemRepositoryProvider) {
    this.mReminderDaoProvider = mReminderDaoProvider;
    this.mItemDaoProvider = mItemDaoProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public void injectMembers(ReminderRepository instance) {
    // Each provider is queried once per injectMembers call, so repeated injection can assign new
    // DAO or store objects.
    injectMReminderDao(instance, mReminderDaoProvider.get());
    injectMItemDao(instance, mItemDaoProvider.get());
    injectItemRepository(instance, itemRepositoryProvider.get());
  }

  // The annotation records the field this setter fills, which matches the field's name on the
  // repository.
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderRepository.mReminderDao")
  public static void injectMReminderDao(ReminderRepository instance,
      Dao<Reminder, Long> mReminderDao) {
    // Direct assignment needs same-package access, which is why the repository's injected fields
    // are package-private rather than private.
    instance.mReminderDao = mReminderDao;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderRepository.mItemDao")
  public static void injectMItemDao(ReminderRepository instance, Dao<Item, Long> mItemDao) {
    // getReminderForItem uses the item DAO only to extract ids, so it must be set before any
    // lookup by item.
    instance.mItemDao = mItemDao;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderRepository.itemRepository")
  public static void injectItemRepository(ReminderRepository instance, LocalDrugStore itemRepository) {
    // saveReminder calls this store before touching reminders, so leaving it unset makes saving
    // fail first.
    instance.itemRepository = itemRepository;
  }
}
