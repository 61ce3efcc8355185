/*
 * Produces PharmacyMessageUseCase instances backed by a GetCurrentPharmacyUseCase, which get()
 * obtains from the provider on each call. The result is the first of the seven use cases that
 * ServiceRegistryFactory collects into MessageUseCases. Nothing is cached here, so repeated get()
 * calls build separate objects.
 */
package app.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.GetCurrentPharmacyUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiClientFactory implements Factory<PharmacyMessageUseCase> {
  private final Provider<GetCurrentPharmacyUseCase> clientProvider;

  public ApiClientFactory(Provider<GetCurrentPharmacyUseCase> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static ApiClientFactory create(Provider<GetCurrentPharmacyUseCase> clientProvider) {
    return new ApiClientFactory(clientProvider);
  }

  public static PharmacyMessageUseCase newInstance(GetCurrentPharmacyUseCase client) {
    return new PharmacyMessageUseCase(client);
  }

  @Override
  public PharmacyMessageUseCase get() {
    return newInstance(clientProvider.get());
  }
}
