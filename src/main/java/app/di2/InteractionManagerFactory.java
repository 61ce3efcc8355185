/*
 * Supplies the InteractionManager by passing the InteractionHandler from the injected provider to
 * InteractionModule.provideInteractionManager. get() resolves the handler, then calls the static
 * method, which throws if the module returns null.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager;

import interaction.factories.InteractionHandler;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class InteractionManagerFactory implements Factory<InteractionManager> {
  /**
   * Module instance shared by every get() call on this factory.
   */
  private final InteractionModule module;

  /**
   * Despite its name, this field supplies the InteractionHandler that the manager is built from.
   */
  private final Provider<InteractionHandler> repositoryProvider;

  public InteractionManagerFactory(InteractionModule module,
      Provider<InteractionHandler> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InteractionManager get() {
    // The handler is fetched again on each call, so each call runs the module method once more.
    return provideInteractionManager(module, repositoryProvider.get());
  }

  public static InteractionManagerFactory create(InteractionModule module,
      Provider<InteractionHandler> repositoryProvider) {
    return new InteractionManagerFactory(module, repositoryProvider);
  }

  public static InteractionManager provideInteractionManager(InteractionModule module,
      InteractionHandler repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideInteractionManager(repository));
  }
}
