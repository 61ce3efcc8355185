/*
 * Creates PinSetupPresenter objects from five providers: general security persistence, the
 * database backup manager, the security gate, the PIN persistence and the event bus wrapper. get
 * requests one value from each provider and calls newInstance, which calls the presenter's
 * injected constructor with the values in the same order. create is a static way to build the
 * factory from those providers. Each get produces a separate presenter with its own dialog field.
 */
package app.pin.dialog;

import app.events.EventBusWrapper;
import app.security.di.SecurityGate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pin.PinSecurityPersistence;
import norlator.mobile.wub.de.apothekeelixier.persistence.DbBackupManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinSetupPresenterFactory implements Factory<PinSetupPresenter> {
  /**
   * Fields map to constructor arguments by position. For example, appStoreProvider supplies the
   * DbBackupManager passed second, and clockProvider supplies the EventBusWrapper passed fifth.
   */
  private final Provider<GeneralSecurityPersistence> securityStoreProvider;

  private final Provider<DbBackupManager> appStoreProvider;

  private final Provider<SecurityGate> deps;

  private final Provider<PinSecurityPersistence> pinStoreProvider;

  private final Provider<EventBusWrapper> clockProvider;

  public PinSetupPresenterFactory(Provider<GeneralSecurityPersistence> securityStoreProvider,
      Provider<DbBackupManager> appStoreProvider, Provider<SecurityGate> deps,
      Provider<PinSecurityPersistence> pinStoreProvider, Provider<EventBusWrapper> clockProvider) {
    this.securityStoreProvider = securityStoreProvider;
    this.appStoreProvider = appStoreProvider;
    this.deps = deps;
    this.pinStoreProvider = pinStoreProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PinSetupPresenter get() {
    // The order here must match the PinSetupPresenter constructor: security persistence, backup
    // manager, gate, PIN store, event bus.
    return newInstance(securityStoreProvider.get(), appStoreProvider.get(), deps.get(), pinStoreProvider.get(), clockProvider.get());
  }

  public static PinSetupPresenterFactory create(
      Provider<GeneralSecurityPersistence> securityStoreProvider,
      Provider<DbBackupManager> appStoreProvider, Provider<SecurityGate> deps,
      Provider<PinSecurityPersistence> pinStoreProvider, Provider<EventBusWrapper> clockProvider) {
    return new PinSetupPresenterFactory(securityStoreProvider, appStoreProvider, deps, pinStoreProvider, clockProvider);
  }

  public static PinSetupPresenter newInstance(GeneralSecurityPersistence securityStore,
      DbBackupManager appStore, SecurityGate deps, PinSecurityPersistence pinStore,
      EventBusWrapper clock) {
    return new PinSetupPresenter(securityStore, appStore, deps, pinStore, clock);
  }
}
