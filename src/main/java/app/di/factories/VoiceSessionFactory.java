/*
 * Dagger Factory for VoiceInputRecorder: the constructor and create only keep a VoiceManager
 * provider, and each get fetches a manager and builds a new recorder from it through newInstance.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoiceSessionFactory implements Factory<VoiceInputRecorder> {
  private final Provider<VoiceManager> voiceManagerProvider;

  public VoiceSessionFactory(Provider<VoiceManager> voiceManagerProvider) {
    this.voiceManagerProvider = voiceManagerProvider;
  }

  @Override
  public VoiceInputRecorder get() {
    // If the provider hands out a shared VoiceManager, every recorder made here works on that same
    // manager.
    return newInstance(voiceManagerProvider.get());
  }

  public static VoiceSessionFactory create(Provider<VoiceManager> voiceManagerProvider) {
    return new VoiceSessionFactory(voiceManagerProvider);
  }

  public static VoiceInputRecorder newInstance(VoiceManager voiceManager) {
    return new VoiceInputRecorder(voiceManager);
  }
}
