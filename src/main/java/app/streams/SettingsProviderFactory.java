/*
 * Builds DeleteInteractionsCompletable objects from a DeleteInteractionCompletable provider; get
 * resolves that dependency each time and newInstance wraps it in a new
 * DeleteInteractionsCompletable.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsProviderFactory implements Factory<DeleteInteractionsCompletable> {
  private final Provider<DeleteInteractionCompletable> settingsProvider;

  public SettingsProviderFactory(Provider<DeleteInteractionCompletable> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DeleteInteractionsCompletable get() {
    // Each call builds a new object; whether the wrapped DeleteInteractionCompletable is shared
    // depends on its binding.
    return newInstance(settingsProvider.get());
  }

  public static SettingsProviderFactory create(
      Provider<DeleteInteractionCompletable> settingsProvider) {
    return new SettingsProviderFactory(settingsProvider);
  }

  public static DeleteInteractionsCompletable newInstance(
      DeleteInteractionCompletable settings) {
    return new DeleteInteractionsCompletable(settings);
  }
}
