/*
 * Dagger factory that builds an AudioPlayingObservable from an EventBusWrapper. create() stores
 * the provider, and get() resolves it and delegates to newInstance, which holds the only
 * constructor call.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.events.EventBusWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ListenerFactory implements Factory<AudioPlayingObservable> {
  private final Provider<EventBusWrapper> provider;

  public ListenerFactory(Provider<EventBusWrapper> provider) {
    this.provider = provider;
  }

  @Override
  public AudioPlayingObservable get() {
    // Each call builds a fresh observable around whatever wrapper the provider returns.
    return newInstance(provider.get());
  }

  public static ListenerFactory create(Provider<EventBusWrapper> provider) {
    return new ListenerFactory(provider);
  }

  public static AudioPlayingObservable newInstance(EventBusWrapper eventBusWrapper) {
    return new AudioPlayingObservable(eventBusWrapper);
  }
}
