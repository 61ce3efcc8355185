/*
 * Dagger factory that builds a VoiceInputViewModel from a voice input recorder, a voice recognizer
 * and a voice sample observer. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor with the arguments in that same order; create only
 * wraps the providers.
 */
package app.drugsearch;

import app.di.factories.VoiceInputRecorder;
import app.di.factories.VoiceRecognizer;
import app.di.factories.VoiceSampleObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanViewModelFactory implements Factory<VoiceInputViewModel> {
  private final Provider<VoiceInputRecorder> sessionProvider;

  private final Provider<VoiceRecognizer> configProvider;

  private final Provider<VoiceSampleObserver> listenerProvider;

  public ScanViewModelFactory(Provider<VoiceInputRecorder> sessionProvider,
      Provider<VoiceRecognizer> configProvider, Provider<VoiceSampleObserver> listenerProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public VoiceInputViewModel get() {
    // A new view model is built on every call, with fresh values from each provider, because
    // nothing is cached here.
    return newInstance(sessionProvider.get(), configProvider.get(), listenerProvider.get());
  }

  public static ScanViewModelFactory create(Provider<VoiceInputRecorder> sessionProvider,
      Provider<VoiceRecognizer> configProvider, Provider<VoiceSampleObserver> listenerProvider) {
    return new ScanViewModelFactory(sessionProvider, configProvider, listenerProvider);
  }

  public static VoiceInputViewModel newInstance(VoiceInputRecorder session, VoiceRecognizer config,
      VoiceSampleObserver listener) {
    return new VoiceInputViewModel(session, config, listener);
  }
}
