/*
 * Builds RemoveDrugFromInteractionUseCase instances on demand, passing each the InteractionManager
 * that the stored provider returns at that moment. Building the factory through create or the
 * constructor resolves nothing. The manager is first requested by get, which then delegates to
 * newInstance.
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
public final class InteractionFilterFactory implements Factory<RemoveDrugFromInteractionUseCase> {
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionFilterFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public RemoveDrugFromInteractionUseCase get() {
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionFilterFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionFilterFactory(interactionManagerProvider);
  }

  /**
   * Usable without a factory when the caller already holds a manager; it calls the constructor and
   * nothing else.
   */
  public static RemoveDrugFromInteractionUseCase newInstance(
      InteractionManager interactionManager) {
    return new RemoveDrugFromInteractionUseCase(interactionManager);
  }
}
