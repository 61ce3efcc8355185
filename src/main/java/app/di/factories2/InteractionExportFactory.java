/*
 * Produces RemoveItemsFromInteractionUseCase objects, each built around an InteractionManager read
 * from the provider at the time get is called. The class keeps only that provider. create forwards
 * to the constructor, and newInstance is the shared construction path for get and for direct
 * callers.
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
public final class InteractionExportFactory implements Factory<RemoveItemsFromInteractionUseCase> {
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionExportFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public RemoveItemsFromInteractionUseCase get() {
    // Each call makes a new use case; whether the manager is shared between calls follows the
    // provider's own scope.
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionExportFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionExportFactory(interactionManagerProvider);
  }

  public static RemoveItemsFromInteractionUseCase newInstance(
      InteractionManager interactionManager) {
    return new RemoveItemsFromInteractionUseCase(interactionManager);
  }
}
