/*
 * Provides the VoiceService endpoint by passing the Retrofit instance from the injected provider
 * to VoiceModule.provideVoiceService. get() resolves Retrofit and delegates to the static method,
 * which turns a null module result into a NullPointerException.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.voice.endpoints.VoiceService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Qualified with DataApi.Voice, so consumers must request that qualifier to receive this service.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.Voice")
@DaggerGenerated
public final class VoiceServiceFactory implements Factory<VoiceService> {
  private final VoiceModule module;

  /**
   * Retrofit is looked up lazily on each get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public VoiceServiceFactory(VoiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoiceService get() {
    // Each call resolves Retrofit and invokes the module again, with nothing cached here.
    return provideVoiceService(module, retrofitProvider.get());
  }

  public static VoiceServiceFactory create(VoiceModule module, Provider<Retrofit> retrofitProvider) {
    return new VoiceServiceFactory(module, retrofitProvider);
  }

  public static VoiceService provideVoiceService(VoiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVoiceService(retrofit));
  }
}
