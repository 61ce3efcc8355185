/*
 * Supplies ReloadInteractionItemsUseCase instances, each built around one
 * ReloadSingleInteractionItemUseCase taken from the stored provider at the moment get is called.
 * create and the constructor only keep the provider. newInstance does the construction, both for
 * get and for callers that already hold the dependency.
 */
package app.di.factories2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactory implements Factory<ReloadInteractionItemsUseCase> {
  private final Provider<ReloadSingleInteractionItemUseCase> reloadSingleInteractionItemUseCaseProvider;

  public DataSourceFactory(
      Provider<ReloadSingleInteractionItemUseCase> reloadSingleInteractionItemUseCaseProvider) {
    this.reloadSingleInteractionItemUseCaseProvider = reloadSingleInteractionItemUseCaseProvider;
  }

  @Override
  public ReloadInteractionItemsUseCase get() {
    // A fresh use case is made on each call; whether the wrapped single-item use case is also
    // fresh depends on the provider.
    return newInstance(reloadSingleInteractionItemUseCaseProvider.get());
  }

  public static DataSourceFactory create(
      Provider<ReloadSingleInteractionItemUseCase> reloadSingleInteractionItemUseCaseProvider) {
    return new DataSourceFactory(reloadSingleInteractionItemUseCaseProvider);
  }

  public static ReloadInteractionItemsUseCase newInstance(
      ReloadSingleInteractionItemUseCase reloadSingleInteractionItemUseCase) {
    return new ReloadInteractionItemsUseCase(reloadSingleInteractionItemUseCase);
  }
}
