/*
 * Builds ReminderFinder objects from a ReminderManager and a FavouriteDrugByPzn, each from its own
 * provider. get resolves the manager first and the second dependency next, then newInstance passes
 * them in that order to the constructor; nothing is cached, so each call gives a new finder.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderSchedulerFactory implements Factory<ReminderFinder> {
  private final Provider<ReminderManager> reminderManagerProvider;

  private final Provider<FavouriteDrugByPzn> secondaryProvider;

  public ReminderSchedulerFactory(Provider<ReminderManager> reminderManagerProvider,
      Provider<FavouriteDrugByPzn> secondaryProvider) {
    this.reminderManagerProvider = reminderManagerProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public ReminderFinder get() {
    // Arguments are evaluated left to right, so if the manager provider throws, the second
    // provider is never asked.
    return newInstance(reminderManagerProvider.get(), secondaryProvider.get());
  }

  public static ReminderSchedulerFactory create(
      Provider<ReminderManager> reminderManagerProvider,
      Provider<FavouriteDrugByPzn> secondaryProvider) {
    return new ReminderSchedulerFactory(reminderManagerProvider, secondaryProvider);
  }

  public static ReminderFinder newInstance(ReminderManager reminderManager,
      FavouriteDrugByPzn secondary) {
    return new ReminderFinder(reminderManager, secondary);
  }
}
