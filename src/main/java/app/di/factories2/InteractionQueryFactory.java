/*
 * Produces GetInteractionByIdUseCase objects from an InteractionManager fetched through the stored
 * provider on each call of get, which then calls newInstance. CombinedFactory in the same package
 * takes this use case type as the first of its two dependencies. create only wraps the provider,
 * so building the factory asks for no manager.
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
public final class InteractionQueryFactory implements Factory<GetInteractionByIdUseCase> {
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionQueryFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public GetInteractionByIdUseCase get() {
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionQueryFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionQueryFactory(interactionManagerProvider);
  }

  public static GetInteractionByIdUseCase newInstance(InteractionManager interactionManager) {
    return new GetInteractionByIdUseCase(interactionManager);
  }
}
