/*
 * Provides the InteractionService endpoint by passing the Retrofit instance from the injected
 * provider to InteractionModule.provideInteractionService. get() resolves Retrofit first, then
 * calls the static method, which rejects a null result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.endpoints.InteractionService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * The qualifier named here tells which Retrofit-backed binding this is. The scope is recorded only
 * as metadata, and this class caches nothing.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.WordUndBild")
@DaggerGenerated
public final class InteractionServiceFactory implements Factory<InteractionService> {
  private final InteractionModule module;

  /**
   * Retrofit is resolved lazily on each get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InteractionServiceFactory(InteractionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InteractionService get() {
    // Each call asks for Retrofit and calls the module again.
    return provideInteractionService(module, retrofitProvider.get());
  }

  public static InteractionServiceFactory create(InteractionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InteractionServiceFactory(module, retrofitProvider);
  }

  public static InteractionService provideInteractionService(InteractionModule module,
      Retrofit retrofit) {
    // A null service from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideInteractionService(retrofit));
  }
}
