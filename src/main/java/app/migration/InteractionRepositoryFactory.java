/*
 * A Dagger factory that builds an ItemMigrator from eight dependencies. Five are ORMLite DAOs, for
 * items, drugs, reminders, interaction entries and interaction items, and the rest are a
 * DrugManager, an InteractionService and a Context. The metadata names ActivityScope and the
 * ForActivity qualifier. get resolves every provider in constructor order and passes the results
 * to newInstance, which calls the ItemMigrator constructor with that same order.
 */
package app.migration;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry;
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem;
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.endpoints.InteractionService;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@DaggerGenerated
public final class InteractionRepositoryFactory implements Factory<ItemMigrator> {
  private final Provider<Dao<Item, Long>> itemDaoProvider;

  /**
   * This is the only DAO keyed by String; the other four use Long ids, so the type arguments stop
   * a mix-up at compile time.
   */
  private final Provider<Dao<Drug, String>> drugDaoProvider;

  private final Provider<Dao<Reminder, Long>> reminderDaoProvider;

  private final Provider<DrugManager> drugManagerProvider;

  private final Provider<Dao<InteractionEntry, Long>> interactionEntryDaoProvider;

  private final Provider<Dao<InteractionItem, Long>> interactionItemDaoProvider;

  private final Provider<InteractionService> interactionServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Arguments are stored unchanged, and no provider is queried until get runs.
   */
  public InteractionRepositoryFactory(Provider<Dao<Item, Long>> itemDaoProvider,
      Provider<Dao<Drug, String>> drugDaoProvider,
      Provider<Dao<Reminder, Long>> reminderDaoProvider, Provider<DrugManager> drugManagerProvider,
      Provider<Dao<InteractionEntry, Long>> interactionEntryDaoProvider,
      Provider<Dao<InteractionItem, Long>> interactionItemDaoProvider,
      Provider<InteractionService> interactionServiceProvider, Provider<Context> contextProvider) {
    this.itemDaoProvider = itemDaoProvider;
    this.drugDaoProvider = drugDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.drugManagerProvider = drugManagerProvider;
    this.interactionEntryDaoProvider = interactionEntryDaoProvider;
    this.interactionItemDaoProvider = interactionItemDaoProvider;
    this.interactionServiceProvider = interactionServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemMigrator get() {
    // Values go to newInstance by position, and every provider's get runs on each call. Each
    // ItemMigrator therefore receives whatever instances those bindings hand out at that time.
    return newInstance(itemDaoProvider.get(), drugDaoProvider.get(), reminderDaoProvider.get(), drugManagerProvider.get(), interactionEntryDaoProvider.get(), interactionItemDaoProvider.get(), interactionServiceProvider.get(), contextProvider.get());
  }

  /**
   * This static entry point only forwards the eight providers to the constructor, in the same
   * order.
   */
  public static InteractionRepositoryFactory create(Provider<Dao<Item, Long>> itemDaoProvider,
      Provider<Dao<Drug, String>> drugDaoProvider,
      Provider<Dao<Reminder, Long>> reminderDaoProvider, Provider<DrugManager> drugManagerProvider,
      Provider<Dao<InteractionEntry, Long>> interactionEntryDaoProvider,
      Provider<Dao<InteractionItem, Long>> interactionItemDaoProvider,
      Provider<InteractionService> interactionServiceProvider, Provider<Context> contextProvider) {
    return new InteractionRepositoryFactory(itemDaoProvider, drugDaoProvider, reminderDaoProvider, drugManagerProvider, interactionEntryDaoProvider, interactionItemDaoProvider, interactionServiceProvider, contextProvider);
  }

  /**
   * Lets callers that already hold all eight objects call the constructor directly, bypassing the
   * providers.
   */
  public static ItemMigrator newInstance(Dao<Item, Long> itemDao, Dao<Drug, String> drugDao,
      Dao<Reminder, Long> reminderDao, DrugManager drugManager,
      Dao<InteractionEntry, Long> interactionEntryDao,
      Dao<InteractionItem, Long> interactionItemDao, InteractionService interactionService,
      Context context) {
    return new ItemMigrator(itemDao, drugDao, reminderDao, drugManager, interactionEntryDao, interactionItemDao, interactionService, context);
  }
}
