/*
 * Supplies a Dao<InteractionItem, Long> built by the held CyvoVikModule from a ConnectionSource.
 * The module is fixed at construction, while the connection source is taken from its provider on
 * every get call. Each get therefore asks the module for a DAO again rather than returning a kept
 * one, delegating to the static provideInteractionItemDao.
 */
package cyvovik.providers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class InteractionItemDaoFactory implements Factory<Dao<InteractionItem, Long>> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public InteractionItemDaoFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static InteractionItemDaoFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new InteractionItemDaoFactory(module, connectionSourceProvider);
  }

  public static Dao<InteractionItem, Long> provideInteractionItemDao(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // A null DAO from interactionItemDao makes this throw a NullPointerException instead of
    // passing null on to consumers.
    return Preconditions.checkNotNull(instance.interactionItemDao(connectionSource));
  }

  @Override
  public Dao<InteractionItem, Long> get() {
    return provideInteractionItemDao(module, connectionSourceProvider.get());
  }
}
