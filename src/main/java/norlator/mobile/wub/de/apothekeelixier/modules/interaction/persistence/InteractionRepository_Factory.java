/*
 * Dagger-generated factory that builds an InteractionEntryStore around the InteractionEntry DAO
 * taken from its provider. The scope metadata names the application scope, but this factory itself
 * makes a new store on every get() call and leaves any reuse to the generated component.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.persistence;

import com.j256.ormlite.dao.Dao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class InteractionRepository_Factory implements Factory<InteractionEntryStore> {
  private final Provider<Dao<InteractionEntry, Long>> daoProvider;

  public InteractionRepository_Factory(Provider<Dao<InteractionEntry, Long>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public InteractionEntryStore get() {
    return newInstance(daoProvider.get());
  }

  public static InteractionRepository_Factory create(
      Provider<Dao<InteractionEntry, Long>> daoProvider) {
    return new InteractionRepository_Factory(daoProvider);
  }

  /**
   * Static path for callers that already hold the DAO, bypassing the provider.
   */
  public static InteractionEntryStore newInstance(Dao<InteractionEntry, Long> dao) {
    return new InteractionEntryStore(dao);
  }
}
