/*
 * Creates DeleteLeafletHistoryUseCase objects from a FindLeafletHistoryUseCase and a
 * DeleteLeafletHistoriesUseCase. Those are the types that LeafletsStoreFactory and
 * LeafletsHistoryPresenterFactory produce.
 */
package app.drug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeafletsSyncViewModelFactory implements Factory<DeleteLeafletHistoryUseCase> {
  private final Provider<FindLeafletHistoryUseCase> viewProvider;

  private final Provider<DeleteLeafletHistoriesUseCase> presenterProvider;

  public LeafletsSyncViewModelFactory(Provider<FindLeafletHistoryUseCase> viewProvider,
      Provider<DeleteLeafletHistoriesUseCase> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeleteLeafletHistoryUseCase get() {
    // Each call resolves the find use case first, then the delete-histories use case, and wraps
    // both in a new object. Neither one is stored here.
    return newInstance(viewProvider.get(), presenterProvider.get());
  }

  public static LeafletsSyncViewModelFactory create(
      Provider<FindLeafletHistoryUseCase> viewProvider,
      Provider<DeleteLeafletHistoriesUseCase> presenterProvider) {
    return new LeafletsSyncViewModelFactory(viewProvider, presenterProvider);
  }

  public static DeleteLeafletHistoryUseCase newInstance(FindLeafletHistoryUseCase view,
      DeleteLeafletHistoriesUseCase presenter) {
    return new DeleteLeafletHistoryUseCase(view, presenter);
  }
}
