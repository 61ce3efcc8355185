/*
 * Supplies UpdateInteractionUseCase objects, each wrapping an InteractionManager from the stored
 * provider. get asks the provider on every call and hands the result to newInstance, so each call
 * yields a fresh use case. CompositeInteractionFactory in the same package takes this use case
 * type as one of its two inputs.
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
public final class InteractionHistoryFactory implements Factory<UpdateInteractionUseCase> {
  /**
   * Stored without a check; a null provider fails at the first get.
   */
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionHistoryFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public UpdateInteractionUseCase get() {
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionHistoryFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionHistoryFactory(interactionManagerProvider);
  }

  public static UpdateInteractionUseCase newInstance(InteractionManager interactionManager) {
    return new UpdateInteractionUseCase(interactionManager);
  }
}
