/*
 * Provides a VoiceManager by passing a VoiceManagerImpl from the injected provider to
 * VoiceModule.provideVoiceManager. get() resolves the implementation first, then calls the static
 * method, which throws if the module returns null.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManager;
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManagerImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Unqualified and marked application-scoped. The factory holds no instance, so each get() yields a
 * new one.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class VoiceManagerFactory implements Factory<VoiceManager> {
  private final VoiceModule module;

  /**
   * Supplies the concrete VoiceManagerImpl that the module exposes as VoiceManager.
   */
  private final Provider<VoiceManagerImpl> voiceProvider;

  public VoiceManagerFactory(VoiceModule module, Provider<VoiceManagerImpl> voiceProvider) {
    this.module = module;
    this.voiceProvider = voiceProvider;
  }

  @Override
  public VoiceManager get() {
    // The implementation is fetched again on every call.
    return provideVoiceManager(module, voiceProvider.get());
  }

  public static VoiceManagerFactory create(VoiceModule module,
      Provider<VoiceManagerImpl> voiceProvider) {
    return new VoiceManagerFactory(module, voiceProvider);
  }

  public static VoiceManager provideVoiceManager(VoiceModule module, VoiceManagerImpl impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideVoiceManager(impl));
  }
}
