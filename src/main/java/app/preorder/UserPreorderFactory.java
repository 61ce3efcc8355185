/*
 * Builds a UserSaver from a UserManager and a UserStore. create stores the two providers, and get
 * resolves them, manager first and store second, after which newInstance constructs a new saver.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import reservation.UserStore;

import norlator.mobile.wub.de.apothekeelixier.modules.user.business.UserManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPreorderFactory implements Factory<UserSaver> {
  /**
   * The only dependency here from the user business package; the store comes from the reservation
   * package.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStore> gatewayProvider;

  public UserPreorderFactory(Provider<UserManager> userManagerProvider,
      Provider<UserStore> gatewayProvider) {
    this.userManagerProvider = userManagerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static UserPreorderFactory create(Provider<UserManager> userManagerProvider,
      Provider<UserStore> gatewayProvider) {
    return new UserPreorderFactory(userManagerProvider, gatewayProvider);
  }

  /**
   * Parameter order, manager then store, must stay aligned with the UserSaver constructor and with
   * the call in get.
   */
  public static UserSaver newInstance(UserManager userManager, UserStore gateway) {
    return new UserSaver(userManager, gateway);
  }

  @Override
  public UserSaver get() {
    return newInstance(userManagerProvider.get(), gatewayProvider.get());
  }
}
