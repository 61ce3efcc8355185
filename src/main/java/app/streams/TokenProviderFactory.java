/*
 * Builds OnlineStatusSingle objects from a NetworkUtils provider; get resolves NetworkUtils on
 * each call and newInstance hands it to the constructor.
 */
package app.streams;

import app.torvania.support.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenProviderFactory implements Factory<OnlineStatusSingle> {
  private final Provider<NetworkUtils> tokenProvider;

  public TokenProviderFactory(Provider<NetworkUtils> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public OnlineStatusSingle get() {
    // Returns a new OnlineStatusSingle per call; nothing is kept between calls.
    return newInstance(tokenProvider.get());
  }

  public static TokenProviderFactory create(Provider<NetworkUtils> tokenProvider) {
    return new TokenProviderFactory(tokenProvider);
  }

  public static OnlineStatusSingle newInstance(NetworkUtils token) {
    return new OnlineStatusSingle(token);
  }
}
