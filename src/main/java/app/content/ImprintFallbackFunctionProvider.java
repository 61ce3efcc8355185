/*
 * Builds an ImprintFallbackFunction from an AppPreferences instance and an Android Context. get()
 * resolves both Providers, preferences first, and hands them to the static
 * provideImprintFallbackFunction, which constructs a new function on every call. The qualifier
 * metadata on the class names ForApplication.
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
public final class ImprintFallbackFunctionProvider implements Factory<ImprintFallbackFunction> {
  private final Provider<AppPreferences> appDependenciesProvider;

  private final Provider<Context> contextProvider;

  public ImprintFallbackFunctionProvider(Provider<AppPreferences> appDependenciesProvider,
      Provider<Context> contextProvider) {
    this.appDependenciesProvider = appDependenciesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImprintFallbackFunction get() {
    return provideImprintFallbackFunction(appDependenciesProvider.get(), contextProvider.get());
  }

  public static ImprintFallbackFunctionProvider create(Provider<AppPreferences> appDependenciesProvider,
      Provider<Context> contextProvider) {
    return new ImprintFallbackFunctionProvider(appDependenciesProvider, contextProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the function without a
   * factory. No null check is made on either argument here.
   */
  public static ImprintFallbackFunction provideImprintFallbackFunction(AppPreferences appDependencies, Context context) {
    return new ImprintFallbackFunction(appDependencies, context);
  }
}
