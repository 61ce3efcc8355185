/*
 * Assembles a CooperationThemeRepository from three injected parts: a CooperationParser, a Moshi
 * adapter for CustomerCooperationsInfo and a CustomerCooperations object. get pulls each part from
 * its provider and passes them, together with the module, to
 * provideCustomerCooperationsRepository, which does the actual building. The result is checked for
 * null before it is returned.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.cooperations.CustomerCooperationsInfo;

import javax.inject.Provider;

import app.cooperation.CooperationParser;
import app.cooperation.CooperationThemeRepository;
import app.cooperation.CustomerCooperations;

import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerCooperationsFactory implements Factory<CooperationThemeRepository> {
  private final CustomerCooperationsModule module;

  // Supplies the CooperationParser that is passed on as the repository argument.
  private final Provider<CooperationParser> repositoryProvider;

  private final Provider<JsonAdapter<CustomerCooperationsInfo>> adapterProvider;

  // Supplies the CustomerCooperations object that is passed on as the mapper argument.
  private final Provider<CustomerCooperations> mapperProvider;

  public CustomerCooperationsFactory(CustomerCooperationsModule module,
      Provider<CooperationParser> repositoryProvider,
      Provider<JsonAdapter<CustomerCooperationsInfo>> adapterProvider,
      Provider<CustomerCooperations> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.adapterProvider = adapterProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CooperationThemeRepository get() {
    // Java evaluates the three provider calls left to right, so the parser is resolved before the
    // adapter and the adapter before the mapper. If any of them throws, the build stops before the
    // module is called.
    return provideInstance(module, repositoryProvider.get(), adapterProvider.get(), mapperProvider.get());
  }

  public static CustomerCooperationsFactory create(CustomerCooperationsModule module,
      Provider<CooperationParser> repositoryProvider,
      Provider<JsonAdapter<CustomerCooperationsInfo>> adapterProvider,
      Provider<CustomerCooperations> mapperProvider) {
    return new CustomerCooperationsFactory(module, repositoryProvider, adapterProvider, mapperProvider);
  }

  public static CooperationThemeRepository provideInstance(CustomerCooperationsModule module,
      CooperationParser repository, JsonAdapter<CustomerCooperationsInfo> adapter,
      CustomerCooperations mapper) {
    // Throws NullPointerException when the module returns null, rather than handing null to
    // injection targets.
    return Preconditions.checkNotNull(module.provideCustomerCooperationsRepository(repository, adapter, mapper));
  }
}
