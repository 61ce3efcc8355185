/*
 * Builds a UserSingle around a UserStore. Each get pulls a store from the stored provider and
 * constructs a new UserSingle, the type PreorderCoordinatorFactory takes as its cache dependency.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import reservation.UserStore;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CacheFactory implements Factory<UserSingle> {
  private final Provider<UserStore> accountProvider;

  public CacheFactory(Provider<UserStore> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static CacheFactory create(Provider<UserStore> accountProvider) {
    return new CacheFactory(accountProvider);
  }

  public static UserSingle newInstance(UserStore account) {
    return new UserSingle(account);
  }

  /**
   * Nothing is cached here, so two get calls yield two UserSingle objects.
   */
  @Override
  public UserSingle get() {
    return newInstance(accountProvider.get());
  }
}
