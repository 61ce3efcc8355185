/*
 * Builds a UserDataSource that combines a UserLoader and a UserStore. Both providers are held
 * until get, which resolves the loader first and the store second, then constructs a new data
 * source through newInstance.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import reservation.UserStore;

import app.streams.UserLoader;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryFactory implements Factory<UserDataSource> {
  private final Provider<UserLoader> databaseProvider;

  /**
   * UserStore is the same type injected by AccountFactory, CacheFactory, ConfigFactory,
   * SessionFactory and UserPreorderFactory.
   */
  private final Provider<UserStore> gatewayProvider;

  public RepositoryFactory(Provider<UserLoader> databaseProvider,
      Provider<UserStore> gatewayProvider) {
    this.databaseProvider = databaseProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static RepositoryFactory create(Provider<UserLoader> databaseProvider,
      Provider<UserStore> gatewayProvider) {
    return new RepositoryFactory(databaseProvider, gatewayProvider);
  }

  public static UserDataSource newInstance(UserLoader database, UserStore gateway) {
    return new UserDataSource(database, gateway);
  }

  @Override
  public UserDataSource get() {
    return newInstance(databaseProvider.get(), gatewayProvider.get());
  }
}
