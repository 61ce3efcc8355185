/*
 * Builds ReloadInteractionEntryItemsUseCase objects from a provider of
 * ReloadInteractionItemsUseCase and a provider of UpdateInteractionUseCase. create only stores the
 * providers, so nothing is resolved until get runs. get then pulls one instance from each and
 * hands them to newInstance, the single place that calls the constructor.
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
public final class CompositeInteractionFactory implements Factory<ReloadInteractionEntryItemsUseCase> {
  private final Provider<ReloadInteractionItemsUseCase> reloadInteractionItemsUseCaseProvider;

  private final Provider<UpdateInteractionUseCase> updateInteractionUseCaseProvider;

  /**
   * Neither provider is checked for null here, so a null one only shows up as a
   * NullPointerException on the first call of get.
   */
  public CompositeInteractionFactory(
      Provider<ReloadInteractionItemsUseCase> reloadInteractionItemsUseCaseProvider,
      Provider<UpdateInteractionUseCase> updateInteractionUseCaseProvider) {
    this.reloadInteractionItemsUseCaseProvider = reloadInteractionItemsUseCaseProvider;
    this.updateInteractionUseCaseProvider = updateInteractionUseCaseProvider;
  }

  @Override
  public ReloadInteractionEntryItemsUseCase get() {
    return newInstance(reloadInteractionItemsUseCaseProvider.get(), updateInteractionUseCaseProvider.get());
  }

  public static CompositeInteractionFactory create(
      Provider<ReloadInteractionItemsUseCase> reloadInteractionItemsUseCaseProvider,
      Provider<UpdateInteractionUseCase> updateInteractionUseCaseProvider) {
    return new CompositeInteractionFactory(reloadInteractionItemsUseCaseProvider, updateInteractionUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without going through
   * providers.
   */
  public static ReloadInteractionEntryItemsUseCase newInstance(
      ReloadInteractionItemsUseCase reloadInteractionItemsUseCase,
      UpdateInteractionUseCase updateInteractionUseCase) {
    return new ReloadInteractionEntryItemsUseCase(reloadInteractionItemsUseCase, updateInteractionUseCase);
  }
}
