/*
 * Wraps an UpperCaseHeaderInterceptor in a new FormatHeaderInterceptor. get() resolves the inner
 * interceptor through its Provider and passes it to the static provideFormatHeaderInterceptor,
 * which calls the FormatHeaderInterceptor constructor. Each get() therefore yields a fresh
 * wrapper. Whether the inner interceptor is shared depends on the Provider supplied at
 * construction.
 */
package app.di.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormatHeaderInterceptorProvider implements Factory<FormatHeaderInterceptor> {
  private final Provider<UpperCaseHeaderInterceptor> upperCaseHeaderInterceptorProvider;

  public FormatHeaderInterceptorProvider(Provider<UpperCaseHeaderInterceptor> upperCaseHeaderInterceptorProvider) {
    this.upperCaseHeaderInterceptorProvider = upperCaseHeaderInterceptorProvider;
  }

  @Override
  public FormatHeaderInterceptor get() {
    return provideFormatHeaderInterceptor(upperCaseHeaderInterceptorProvider.get());
  }

  public static FormatHeaderInterceptorProvider create(Provider<UpperCaseHeaderInterceptor> upperCaseHeaderInterceptorProvider) {
    return new FormatHeaderInterceptorProvider(upperCaseHeaderInterceptorProvider);
  }

  /**
   * Callable directly when an UpperCaseHeaderInterceptor is already available.
   */
  public static FormatHeaderInterceptor provideFormatHeaderInterceptor(UpperCaseHeaderInterceptor upperCaseHeaderInterceptor) {
    return new FormatHeaderInterceptor(upperCaseHeaderInterceptor);
  }
}
