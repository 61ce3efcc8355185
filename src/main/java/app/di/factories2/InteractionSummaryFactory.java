/*
 * Builds RenameInteractionEntryUseCase objects, each around an InteractionManager pulled from the
 * stored provider whenever get is called. Constructing the factory through create resolves
 * nothing. get defers to newInstance, which callers may also use directly with a manager they
 * already hold.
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
public final class InteractionSummaryFactory implements Factory<RenameInteractionEntryUseCase> {
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionSummaryFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public RenameInteractionEntryUseCase get() {
    // Whether successive use cases see the same manager is decided by the provider, not here.
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionSummaryFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionSummaryFactory(interactionManagerProvider);
  }

  public static RenameInteractionEntryUseCase newInstance(InteractionManager interactionManager) {
    return new RenameInteractionEntryUseCase(interactionManager);
  }
}
