/*
 * Produces a UserDataUpdater from a UserStore. get() asks the stored provider for the store and
 * passes it to newInstance, which wraps it in a new updater.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import reservation.UserStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderItemFactory implements Factory<UserDataUpdater> {
  private final Provider<UserStore> sourceProvider;

  public PreorderItemFactory(Provider<UserStore> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * Each call yields a fresh updater, though all of them may share one store if the provider
   * returns the same instance.
   */
  @Override
  public UserDataUpdater get() {
    return newInstance(sourceProvider.get());
  }

  public static PreorderItemFactory create(Provider<UserStore> sourceProvider) {
    return new PreorderItemFactory(sourceProvider);
  }

  public static UserDataUpdater newInstance(UserStore source) {
    return new UserDataUpdater(source);
  }
}
