/*
 * Dagger Factory producing a VoiceRecognizer around a VoiceManager: get resolves the stored
 * provider and newInstance calls the constructor, so no recognizer is reused between calls.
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
public final class VoiceHelperFactory implements Factory<VoiceRecognizer> {
  private final Provider<VoiceManager> voiceManagerProvider;

  public VoiceHelperFactory(Provider<VoiceManager> voiceManagerProvider) {
    this.voiceManagerProvider = voiceManagerProvider;
  }

  @Override
  public VoiceRecognizer get() {
    return newInstance(voiceManagerProvider.get());
  }

  public static VoiceHelperFactory create(Provider<VoiceManager> voiceManagerProvider) {
    return new VoiceHelperFactory(voiceManagerProvider);
  }

  /**
   * Takes the manager itself, not a provider; a caller building by hand must already hold a
   * VoiceManager.
   */
  public static VoiceRecognizer newInstance(VoiceManager voiceManager) {
    return new VoiceRecognizer(voiceManager);
  }
}
