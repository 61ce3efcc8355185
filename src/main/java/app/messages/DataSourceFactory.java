/*
 * Wires SubscriptionMessageUseCase to a GetCurrentPharmacyUseCase and an IsAppUniversalUseCase.
 * Both providers are held from construction and queried in get(), the pharmacy use case first.
 * newInstance() then passes the pair to the constructor in that same order. The product is the
 * second entry ServiceRegistryFactory places in MessageUseCases.
 */
package app.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.GetCurrentPharmacyUseCase;
import di.services.IsAppUniversalUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactory implements Factory<SubscriptionMessageUseCase> {
  private final Provider<GetCurrentPharmacyUseCase> clientProvider;

  private final Provider<IsAppUniversalUseCase> helperProvider;

  public DataSourceFactory(
      Provider<GetCurrentPharmacyUseCase> clientProvider,
      Provider<IsAppUniversalUseCase> helperProvider) {
    this.clientProvider = clientProvider;
    this.helperProvider = helperProvider;
  }

  public static DataSourceFactory create(
      Provider<GetCurrentPharmacyUseCase> clientProvider,
      Provider<IsAppUniversalUseCase> helperProvider) {
    return new DataSourceFactory(clientProvider, helperProvider);
  }

  public static SubscriptionMessageUseCase newInstance(
      GetCurrentPharmacyUseCase client, IsAppUniversalUseCase helper) {
    return new SubscriptionMessageUseCase(client, helper);
  }

  @Override
  public SubscriptionMessageUseCase get() {
    // Returns a new SubscriptionMessageUseCase per call. Whether its two inputs are shared depends
    // on the providers supplied.
    return newInstance(clientProvider.get(), helperProvider.get());
  }
}
