/*
 * Builds a PrivacyFallbackFunction from an AppPreferences instance and an Android Context. It
 * mirrors the imprint fallback factory: get() resolves preferences first, then the context, and
 * passes both to the static providePrivacyFallbackFunction, which calls the constructor anew on
 * every request. The qualifier metadata names ForApplication.
 */
package app.content;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.torvania.support.AppPreferences;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class PrivacyFallbackFunctionProvider implements Factory<PrivacyFallbackFunction> {
  private final Provider<AppPreferences> appDependenciesProvider;

  private final Provider<Context> contextProvider;

  public PrivacyFallbackFunctionProvider(Provider<AppPreferences> appDependenciesProvider,
      Provider<Context> contextProvider) {
    this.appDependenciesProvider = appDependenciesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyFallbackFunction get() {
    return providePrivacyFallbackFunction(appDependenciesProvider.get(), contextProvider.get());
  }

  public static PrivacyFallbackFunctionProvider create(Provider<AppPreferences> appDependenciesProvider,
      Provider<Context> contextProvider) {
    return new PrivacyFallbackFunctionProvider(appDependenciesProvider, contextProvider);
  }

  /**
   * Usable without a factory when both values are already available. It performs no null check of
   * its own.
   */
  public static PrivacyFallbackFunction providePrivacyFallbackFunction(AppPreferences appDependencies, Context context) {
    return new PrivacyFallbackFunction(appDependencies, context);
  }
}
