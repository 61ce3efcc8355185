/*
 * Dagger factory that builds ReminderScheduler through its constructor from a DrugInventory and a
 * ReminderRepository. The scope metadata names ApplicationScope, but the factory holds only
 * providers and keeps no instance.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inventory.DrugInventory;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderServiceFactory implements Factory<ReminderScheduler> {
  private final Provider<DrugInventory> dependencyProvider;

  private final Provider<ReminderRepository> repositoryProvider;

  public ReminderServiceFactory(Provider<DrugInventory> dependencyProvider,
      Provider<ReminderRepository> repositoryProvider) {
    this.dependencyProvider = dependencyProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReminderScheduler get() {
    // Both providers are queried on every get(), and each call constructs a new scheduler.
    return newInstance(dependencyProvider.get(), repositoryProvider.get());
  }

  // create only stores the providers; nothing is resolved until get() is called.
  public static ReminderServiceFactory create(Provider<DrugInventory> dependencyProvider,
      Provider<ReminderRepository> repositoryProvider) {
    return new ReminderServiceFactory(dependencyProvider, repositoryProvider);
  }

  // The arguments keep the constructor's order: the inventory first, then the repository.
  public static ReminderScheduler newInstance(DrugInventory dependency,
      ReminderRepository repository) {
    return new ReminderScheduler(dependency, repository);
  }
}
