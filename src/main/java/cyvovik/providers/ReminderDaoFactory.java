/*
 * Supplies a Dao<Reminder, Long> built by the held CyvoVikModule from a ConnectionSource. The
 * module is fixed at construction, and the connection source provider is consulted lazily, once
 * per get call. get passes both to the static provideReminderDao, which also lets callers that
 * hold both inputs build the DAO without a factory.
 */
package cyvovik.providers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class ReminderDaoFactory implements Factory<Dao<Reminder, Long>> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public ReminderDaoFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static ReminderDaoFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new ReminderDaoFactory(module, connectionSourceProvider);
  }

  public static Dao<Reminder, Long> provideReminderDao(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // Fails with a NullPointerException when reminderDao returns null, so consumers never receive
    // a null DAO.
    return Preconditions.checkNotNull(instance.reminderDao(connectionSource));
  }

  @Override
  public Dao<Reminder, Long> get() {
    return provideReminderDao(module, connectionSourceProvider.get());
  }
}
