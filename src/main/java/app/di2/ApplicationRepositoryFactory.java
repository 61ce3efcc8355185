/*
 * Supplies a CooperationParser by handing the injected Application to the module's
 * provideCustomerCooperationsParser method, and rejects a null result.
 */
package app.di2;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.cooperation.CooperationParser;

import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationRepositoryFactory implements Factory<CooperationParser> {
  // Module instance whose provider method builds the parser. It is fixed at construction and
  // reused on every get.
  private final CustomerCooperationsModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationRepositoryFactory(CustomerCooperationsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CooperationParser get() {
    // Resolves the Application from its provider on each call. Nothing here caches the parser, so
    // each call reaches the module method again.
    return provideInstance(module, applicationProvider.get());
  }

  public static ApplicationRepositoryFactory create(CustomerCooperationsModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationRepositoryFactory(module, applicationProvider);
  }

  public static CooperationParser provideInstance(CustomerCooperationsModule module,
      Application application) {
    // Preconditions.checkNotNull throws NullPointerException if the module returns null, so
    // callers never receive a null parser.
    return Preconditions.checkNotNull(module.provideCustomerCooperationsParser(application));
  }
}
