/*
 * Dagger factory for DeleteInteractionCompletable, which depends only on an InteractionManager.
 * get() resolves the InteractionManager provider and hands the result to newInstance, which
 * constructs the completable. create() wraps the provider without resolving it.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class InteractionServiceFactory implements Factory<DeleteInteractionCompletable> {
  private final Provider<InteractionManager> provider;

  public InteractionServiceFactory(Provider<InteractionManager> provider) {
    this.provider = provider;
  }

  @Override
  public DeleteInteractionCompletable get() {
    // A new DeleteInteractionCompletable is returned per call; whether the InteractionManager it
    // receives is shared depends on the provider's binding.
    return newInstance(provider.get());
  }

  public static InteractionServiceFactory create(Provider<InteractionManager> provider) {
    return new InteractionServiceFactory(provider);
  }

  public static DeleteInteractionCompletable newInstance(
      InteractionManager interactionManager) {
    return new DeleteInteractionCompletable(interactionManager);
  }
}
