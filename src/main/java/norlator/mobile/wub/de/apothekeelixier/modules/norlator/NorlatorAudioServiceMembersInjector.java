/*
 * Fills the injected eventManager field of a NorlatorAudioService from a provider, resolving one
 * EventBusWrapper on each injectMembers call. The field is written directly, so it has to stay
 * non-private and reachable from this package.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.events.EventBusWrapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorlatorAudioServiceMembersInjector implements MembersInjector<NorlatorAudioService> {
  private final Provider<EventBusWrapper> eventManagerProvider;

  public NorlatorAudioServiceMembersInjector(Provider<EventBusWrapper> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(NorlatorAudioService instance) {
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * The static form sets the field from an instance that has already been resolved, without going
   * through the provider.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService.eventManager")
  public static void injectEventManager(NorlatorAudioService instance, EventBusWrapper eventManager) {
    instance.eventManager = eventManager;
  }
}
