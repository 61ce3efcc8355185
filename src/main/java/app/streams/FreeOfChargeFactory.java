/*
 * Supplies FreeOfChargeCompletable objects, each wrapping a UserStore that is drawn from the
 * stored provider when get() runs or passed directly to newFreeOfChargeCompletable.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import reservation.UserStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeOfChargeFactory implements Factory<FreeOfChargeCompletable> {
  private final Provider<UserStore> userStoreProvider;

  public FreeOfChargeFactory(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public FreeOfChargeCompletable get() {
    // Each call returns a new completable; whether the UserStore is shared between them depends on
    // how its provider is bound.
    return new FreeOfChargeCompletable(userStoreProvider.get());
  }

  public static FreeOfChargeFactory create(Provider<UserStore> userStoreProvider) {
    return new FreeOfChargeFactory(userStoreProvider);
  }

  /** Proxies {@link FreeOfChargeCompletable#FreeOfChargeCompletable(UserStore)}. */
  public static FreeOfChargeCompletable newFreeOfChargeCompletable(UserStore userStore) {
    return new FreeOfChargeCompletable(userStore);
  }
}
