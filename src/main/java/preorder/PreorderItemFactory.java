/*
 * Builds PreorderViewModel instances for Dagger from an AcceptedPreorderTermsStream and an
 * AcceptPreorderTerms. get resolves the two providers and passes the results to newInstance, which
 * calls the view model constructor.
 */
package preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderItemFactory implements Factory<PreorderViewModel> {
  /**
   * summaryProvider yields the AcceptedPreorderTermsStream and configProvider yields the
   * AcceptPreorderTerms, which is the argument order the view model constructor expects.
   */
  private final Provider<AcceptedPreorderTermsStream> summaryProvider;

  private final Provider<AcceptPreorderTerms> configProvider;

  public PreorderItemFactory(Provider<AcceptedPreorderTermsStream> summaryProvider,
      Provider<AcceptPreorderTerms> configProvider) {
    this.summaryProvider = summaryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PreorderViewModel get() {
    // Each call resolves both providers again and returns a new view model.
    return newInstance(summaryProvider.get(), configProvider.get());
  }

  public static PreorderItemFactory create(Provider<AcceptedPreorderTermsStream> summaryProvider,
      Provider<AcceptPreorderTerms> configProvider) {
    return new PreorderItemFactory(summaryProvider, configProvider);
  }

  public static PreorderViewModel newInstance(AcceptedPreorderTermsStream summaryProvider,
      AcceptPreorderTerms configProvider) {
    return new PreorderViewModel(summaryProvider, configProvider);
  }
}
