/*
 * Provides UserLoader objects wrapping a UserManager, which is resolved from the stored provider
 * inside get() or given directly to newUserLoader.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.user.business.UserManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class UserManagerFactory implements Factory<UserLoader> {
  private final Provider<UserManager> userManagerProvider;

  public UserManagerFactory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserLoader get() {
    // There is no caching or null check here, so every call builds a new loader from whatever the
    // provider returns.
    return new UserLoader(userManagerProvider.get());
  }

  public static UserManagerFactory create(Provider<UserManager> userManagerProvider) {
    return new UserManagerFactory(userManagerProvider);
  }

  /** Proxies {@link UserLoader#UserLoader(UserManager)}. */
  public static UserLoader newUserLoader(UserManager userManager) {
    return new UserLoader(userManager);
  }
}
