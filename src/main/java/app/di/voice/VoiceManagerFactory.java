/*
 * Dagger Factory for VoiceManagerImpl whose ScopeMetadata names an ApplicationScope, so the
 * component is expected to keep a single instance for that scope. It takes a VoiceService provider
 * and a VoiceRecorder provider but uses them in different ways.
 */
package app.di.voice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManagerImpl;
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceRecorder;
import norlator.mobile.wub.de.apothekeelixier.modules.voice.endpoints.VoiceService;

import javax.inject.Provider;

@ScopeMetadata(value = "norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class VoiceManagerFactory implements Factory<VoiceManagerImpl> {
  private final Provider<VoiceService> voiceServiceProvider;

  private final Provider<VoiceRecorder> voiceRecorderProvider;

  public VoiceManagerFactory(Provider<VoiceService> voiceServiceProvider,
      Provider<VoiceRecorder> voiceRecorderProvider) {
    this.voiceServiceProvider = voiceServiceProvider;
    this.voiceRecorderProvider = voiceRecorderProvider;
  }

  @Override
  public VoiceManagerImpl get() {
    // The service is resolved now and passed as an object, while the recorder provider itself is
    // handed over unresolved, so VoiceManagerImpl decides when, and how many times, to obtain a
    // VoiceRecorder.
    return newInstance(voiceServiceProvider.get(), voiceRecorderProvider);
  }

  public static VoiceManagerFactory create(Provider<VoiceService> voiceServiceProvider,
      Provider<VoiceRecorder> voiceRecorderProvider) {
    return new VoiceManagerFactory(voiceServiceProvider, voiceRecorderProvider);
  }

  /**
   * Callers building by hand must pass a Provider for the recorder, not a recorder instance.
   */
  public static VoiceManagerImpl newInstance(VoiceService voiceService,
      Provider<VoiceRecorder> voiceRecorder) {
    return new VoiceManagerImpl(voiceService, voiceRecorder);
  }
}
