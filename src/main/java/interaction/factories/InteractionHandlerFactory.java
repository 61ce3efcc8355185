/*
 * Creates InteractionHandler objects for Dagger from three providers: an InteractionService, an
 * InteractionEntryStore and a Context. get resolves them in that order, and newInstance passes
 * them to the InteractionHandler constructor in the same order. The class holds no cached
 * instance, so each get call builds a new handler.
 */
package interaction.factories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.endpoints.InteractionService;
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.persistence.InteractionEntryStore;

import javax.inject.Provider;

/**
 * The scope metadata names ApplicationScope and the qualifier metadata names ForApplication. One
 * of the three dependencies is therefore bound under that qualifier and must be wired to the
 * matching qualified binding.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class InteractionHandlerFactory implements Factory<InteractionHandler> {
  private final Provider<InteractionService> interactionServiceProvider;

  private final Provider<InteractionEntryStore> persistenceProvider;

  private final Provider<Context> contextProvider;

  public InteractionHandlerFactory(Provider<InteractionService> interactionServiceProvider,
      Provider<InteractionEntryStore> persistenceProvider, Provider<Context> contextProvider) {
    this.interactionServiceProvider = interactionServiceProvider;
    this.persistenceProvider = persistenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InteractionHandler get() {
    // If any provider fails, evaluation stops before the later providers run and nothing is
    // constructed.
    return newInstance(interactionServiceProvider.get(), persistenceProvider.get(), contextProvider.get());
  }

  public static InteractionHandlerFactory create(
      Provider<InteractionService> interactionServiceProvider,
      Provider<InteractionEntryStore> persistenceProvider, Provider<Context> contextProvider) {
    return new InteractionHandlerFactory(interactionServiceProvider, persistenceProvider, contextProvider);
  }

  public static InteractionHandler newInstance(InteractionService interactionService,
      InteractionEntryStore persistence, Context context) {
    return new InteractionHandler(interactionService, persistence, context);
  }
}
