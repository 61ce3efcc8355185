/*
 * Creates GetInteractionItemUseCase objects, each wrapping an InteractionManager obtained from the
 * stored provider on every get. The factory holds no other state. create just forwards to the
 * constructor, and newInstance is the one place the use case is built.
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
public final class InteractionAlertFactory implements Factory<GetInteractionItemUseCase> {
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionAlertFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public GetInteractionItemUseCase get() {
    // Whether repeated calls share one manager is up to the provider.
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionAlertFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionAlertFactory(interactionManagerProvider);
  }

  public static GetInteractionItemUseCase newInstance(InteractionManager interactionManager) {
    return new GetInteractionItemUseCase(interactionManager);
  }
}
