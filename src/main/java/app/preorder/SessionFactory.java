/*
 * Supplies an AltNoReservationsDialogSubcomponentImpl from a UserStore, with the same shape as
 * ConfigFactory but a different product type. get resolves the store provider each time and
 * constructs a new object.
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
public final class SessionFactory implements Factory<AltNoReservationsDialogSubcomponentImpl> {
  private final Provider<UserStore> sessionProvider;

  public SessionFactory(Provider<UserStore> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionFactory create(Provider<UserStore> sessionProvider) {
    return new SessionFactory(sessionProvider);
  }

  /**
   * Direct constructor route for callers that already hold a UserStore.
   */
  public static AltNoReservationsDialogSubcomponentImpl newInstance(UserStore session) {
    return new AltNoReservationsDialogSubcomponentImpl(session);
  }

  @Override
  public AltNoReservationsDialogSubcomponentImpl get() {
    return newInstance(sessionProvider.get());
  }
}
