/*
 * Supplies ResetDalreZoUseCase instances, each built around a CustomerNumberChangeCompletable
 * taken from the stored provider whenever get() runs. create() wraps a provider in a new factory;
 * newInstance() builds the use case from a completable the caller already holds. No scope is
 * declared, so every call yields a new use case.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.injection.CustomerNumberChangeCompletable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetDalreZoUseCase_Factory implements Factory<ResetDalreZoUseCase> {
  private final Provider<CustomerNumberChangeCompletable> customerNumberChangeCompletableProvider;

  public ResetDalreZoUseCase_Factory(
      Provider<CustomerNumberChangeCompletable> customerNumberChangeCompletableProvider) {
    this.customerNumberChangeCompletableProvider = customerNumberChangeCompletableProvider;
  }

  @Override
  public ResetDalreZoUseCase get() {
    // The completable is fetched here rather than in the constructor, so building the factory
    // never resolves it.
    return newInstance(customerNumberChangeCompletableProvider.get());
  }

  public static ResetDalreZoUseCase_Factory create(
      Provider<CustomerNumberChangeCompletable> customerNumberChangeCompletableProvider) {
    return new ResetDalreZoUseCase_Factory(customerNumberChangeCompletableProvider);
  }

  public static ResetDalreZoUseCase newInstance(
      CustomerNumberChangeCompletable customerNumberChangeCompletable) {
    return new ResetDalreZoUseCase(customerNumberChangeCompletable);
  }
}
