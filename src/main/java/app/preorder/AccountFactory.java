/*
 * Builds an EmailFieldValidator from a UserStore. create keeps a UserStore provider, and each get
 * asks that provider for a store and passes it through newInstance to a new validator.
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
public final class AccountFactory implements Factory<EmailFieldValidator> {
  /**
   * Read only in get, so the UserStore is resolved when an instance is requested, not when the
   * factory is built.
   */
  private final Provider<UserStore> accountProvider;

  public AccountFactory(Provider<UserStore> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static AccountFactory create(Provider<UserStore> accountProvider) {
    return new AccountFactory(accountProvider);
  }

  public static EmailFieldValidator newInstance(UserStore account) {
    return new EmailFieldValidator(account);
  }

  @Override
  public EmailFieldValidator get() {
    return newInstance(accountProvider.get());
  }
}
