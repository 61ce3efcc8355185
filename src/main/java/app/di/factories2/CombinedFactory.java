/*
 * Builds ReloadInteractionDetailsUseCase objects from two providers, one for
 * GetInteractionByIdUseCase and one for ReloadInteractionEntryItemsUseCase. A caller holds a
 * factory made by create, and each call of get asks both providers for an instance and passes them
 * to newInstance, which calls the use case constructor.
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
public final class CombinedFactory implements Factory<ReloadInteractionDetailsUseCase> {
  private final Provider<GetInteractionByIdUseCase> getInteractionByIdUseCaseProvider;

  private final Provider<ReloadInteractionEntryItemsUseCase> reloadInteractionEntryItemsUseCaseProvider;

  public CombinedFactory(Provider<GetInteractionByIdUseCase> getInteractionByIdUseCaseProvider,
      Provider<ReloadInteractionEntryItemsUseCase> reloadInteractionEntryItemsUseCaseProvider) {
    this.getInteractionByIdUseCaseProvider = getInteractionByIdUseCaseProvider;
    this.reloadInteractionEntryItemsUseCaseProvider = reloadInteractionEntryItemsUseCaseProvider;
  }

  @Override
  public ReloadInteractionDetailsUseCase get() {
    // Java evaluates arguments left to right, so the first provider is asked before the second. A
    // new use case comes back on every call, while the providers decide whether the two parts are
    // shared between calls.
    return newInstance(getInteractionByIdUseCaseProvider.get(), reloadInteractionEntryItemsUseCaseProvider.get());
  }

  public static CombinedFactory create(
      Provider<GetInteractionByIdUseCase> getInteractionByIdUseCaseProvider,
      Provider<ReloadInteractionEntryItemsUseCase> reloadInteractionEntryItemsUseCaseProvider) {
    return new CombinedFactory(getInteractionByIdUseCaseProvider, reloadInteractionEntryItemsUseCaseProvider);
  }

  public static ReloadInteractionDetailsUseCase newInstance(
      GetInteractionByIdUseCase getInteractionByIdUseCase,
      ReloadInteractionEntryItemsUseCase reloadInteractionEntryItemsUseCase) {
    return new ReloadInteractionDetailsUseCase(getInteractionByIdUseCase, reloadInteractionEntryItemsUseCase);
  }
}
