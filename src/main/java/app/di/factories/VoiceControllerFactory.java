/*
 * Dagger Factory that wraps a VoiceManager from its provider in a new VoiceSampleObserver on every
 * get call; newInstance lets code build one from a ready VoiceManager without a factory.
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
public final class VoiceControllerFactory implements Factory<VoiceSampleObserver> {
  private final Provider<VoiceManager> voiceManagerProvider;

  public VoiceControllerFactory(Provider<VoiceManager> voiceManagerProvider) {
    this.voiceManagerProvider = voiceManagerProvider;
  }

  @Override
  public VoiceSampleObserver get() {
    // The manager is fetched at call time rather than at construction, so creating the factory
    // does not create a VoiceManager.
    return newInstance(voiceManagerProvider.get());
  }

  public static VoiceControllerFactory create(Provider<VoiceManager> voiceManagerProvider) {
    return new VoiceControllerFactory(voiceManagerProvider);
  }

  public static VoiceSampleObserver newInstance(VoiceManager voiceManager) {
    return new VoiceSampleObserver(voiceManager);
  }
}
