/*
 * Builds RemindersMessageUseCase from AppPreferences, resolving the preferences through the
 * provider only when get() is called. ServiceRegistryFactory takes this type as the third entry of
 * MessageUseCases. Each get() here returns a fresh instance rather than a shared one.
 */
package app.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.torvania.support.AppPreferences;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<RemindersMessageUseCase> {
  private final Provider<AppPreferences> cacheProvider;

  public CacheFactory(Provider<AppPreferences> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static CacheFactory create(Provider<AppPreferences> cacheProvider) {
    return new CacheFactory(cacheProvider);
  }

  public static RemindersMessageUseCase newInstance(AppPreferences cache) {
    return new RemindersMessageUseCase(cache);
  }

  @Override
  public RemindersMessageUseCase get() {
    return newInstance(cacheProvider.get());
  }
}
