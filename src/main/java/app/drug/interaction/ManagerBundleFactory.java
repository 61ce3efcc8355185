/*
 * Supplies OldDatabaseMigrator objects built from an Android Context plus two stores and two
 * managers. The five providers are held from construction. get() asks each provider for one value
 * and hands the five values to newInstance. newInstance is the one place that calls the
 * OldDatabaseMigrator constructor, so create, get and direct newInstance calls all end in the same
 * argument order.
 */
package app.drug.interaction;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore;
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager;
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.persistence.InteractionEntryStore;

import javax.inject.Provider;

/**
 * Nothing in this class reads the scope and qualifier strings, and get() does no caching of its
 * own.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class ManagerBundleFactory implements Factory<OldDatabaseMigrator> {
  private final Provider<Context> contextProvider;

  private final Provider<InteractionEntryStore> interactionEntryStoreProvider;

  private final Provider<LocalDrugStore> localDrugStoreProvider;

  private final Provider<InteractionManager> interactionManagerProvider;

  private final Provider<DrugManager> drugManagerProvider;

  public ManagerBundleFactory(Provider<Context> contextProvider,
      Provider<InteractionEntryStore> interactionEntryStoreProvider,
      Provider<LocalDrugStore> localDrugStoreProvider,
      Provider<InteractionManager> interactionManagerProvider,
      Provider<DrugManager> drugManagerProvider) {
    this.contextProvider = contextProvider;
    this.interactionEntryStoreProvider = interactionEntryStoreProvider;
    this.localDrugStoreProvider = localDrugStoreProvider;
    this.interactionManagerProvider = interactionManagerProvider;
    this.drugManagerProvider = drugManagerProvider;
  }

  @Override
  public OldDatabaseMigrator get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // context, interaction entry store, local drug store, interaction manager, drug manager. If
    // the third one throws, the first two have already been called and no migrator is built.
    return newInstance(contextProvider.get(), interactionEntryStoreProvider.get(), localDrugStoreProvider.get(), interactionManagerProvider.get(), drugManagerProvider.get());
  }

  public static ManagerBundleFactory create(Provider<Context> contextProvider,
      Provider<InteractionEntryStore> interactionEntryStoreProvider,
      Provider<LocalDrugStore> localDrugStoreProvider,
      Provider<InteractionManager> interactionManagerProvider,
      Provider<DrugManager> drugManagerProvider) {
    return new ManagerBundleFactory(contextProvider, interactionEntryStoreProvider, localDrugStoreProvider, interactionManagerProvider, drugManagerProvider);
  }

  /**
   * Because this method is static, a migrator can be built from values already at hand without any
   * providers; get() also routes through here, which keeps construction in one place.
   */
  public static OldDatabaseMigrator newInstance(Context context,
      InteractionEntryStore interactionEntryStore, LocalDrugStore localDrugStore,
      InteractionManager interactionManager, DrugManager drugManager) {
    return new OldDatabaseMigrator(context, interactionEntryStore, localDrugStore, interactionManager, drugManager);
  }
}
