/*
 * Supplies a Dao<InteractionEntry, Long> by asking the held CyvoVikModule to build one from a
 * ConnectionSource. The module is fixed when the factory is constructed. The connection source is
 * looked up from its provider only when get runs, and again on every call. get delegates to the
 * static provideInteractionEntryDao, which code that already holds a module and a connection
 * source can also call directly.
 */
package cyvovik.providers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class InteractionEntryDaoFactory implements Factory<Dao<InteractionEntry, Long>> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public InteractionEntryDaoFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static InteractionEntryDaoFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new InteractionEntryDaoFactory(module, connectionSourceProvider);
  }

  public static Dao<InteractionEntry, Long> provideInteractionEntryDao(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // A null DAO returned by the module fails here with a NullPointerException, so no consumer
    // ever receives null.
    return Preconditions.checkNotNull(instance.interactionEntryDao(connectionSource));
  }

  @Override
  public Dao<InteractionEntry, Long> get() {
    return provideInteractionEntryDao(module, connectionSourceProvider.get());
  }
}
