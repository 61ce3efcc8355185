/*
 * Creates CreateInteractionEntryUseCase instances, each holding the InteractionManager that the
 * stored provider yields when get is called. Apart from that provider the factory holds no state.
 * create simply forwards to the constructor, and newInstance is the single construction point,
 * used by get and by callers that bypass providers.
 */
package app.di.factories2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractionListFactory implements Factory<CreateInteractionEntryUseCase> {
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionListFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public CreateInteractionEntryUseCase get() {
    // Whether the manager is shared across calls depends on the provider.
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionListFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionListFactory(interactionManagerProvider);
  }

  public static CreateInteractionEntryUseCase newInstance(InteractionManager interactionManager) {
    return new CreateInteractionEntryUseCase(interactionManager);
  }
}
