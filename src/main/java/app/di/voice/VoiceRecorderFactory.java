/*
 * Dagger Factory that builds a new VoiceRecorder from a Context on each get call, fetching the
 * Context from its provider only at that point.
 */
package app.di.voice;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceRecorder;

import javax.inject.Provider;

/**
 * The qualifier recorded here is ForApplication, so the Context fed to this factory is the one
 * bound under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class VoiceRecorderFactory implements Factory<VoiceRecorder> {
  private final Provider<Context> contextProvider;

  public VoiceRecorderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceRecorder get() {
    return newInstance(contextProvider.get());
  }

  public static VoiceRecorderFactory create(Provider<Context> contextProvider) {
    return new VoiceRecorderFactory(contextProvider);
  }

  public static VoiceRecorder newInstance(Context context) {
    return new VoiceRecorder(context);
  }
}
