/*
 * Supplies GetAllInteractionsUseCase instances, each wrapping the InteractionManager returned by
 * the stored provider at the time get runs. The provider is kept unchecked, so a null one fails
 * only on the first get. create forwards to the constructor, and newInstance does the actual
 * construction.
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
public final class InteractionStateFactory implements Factory<GetAllInteractionsUseCase> {
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionStateFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public GetAllInteractionsUseCase get() {
    // A new use case comes back on every call, even when the manager is shared.
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionStateFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionStateFactory(interactionManagerProvider);
  }

  public static GetAllInteractionsUseCase newInstance(InteractionManager interactionManager) {
    return new GetAllInteractionsUseCase(interactionManager);
  }
}
