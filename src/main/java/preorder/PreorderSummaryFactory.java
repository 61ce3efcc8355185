/*
 * Builds AcceptPreorderTerms objects for Dagger around a PreorderStateStreams taken from the
 * stored provider. get resolves the provider and delegates to the static newInstance.
 */
package preorder;

import app.preorder.state.PreorderStateStreams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderSummaryFactory implements Factory<AcceptPreorderTerms> {
  private final Provider<PreorderStateStreams> stateStreamsProvider;

  public PreorderSummaryFactory(Provider<PreorderStateStreams> stateStreamsProvider) {
    this.stateStreamsProvider = stateStreamsProvider;
  }

  @Override
  public AcceptPreorderTerms get() {
    // Each call constructs a new AcceptPreorderTerms. The same PreorderStateStreams type also
    // feeds AcceptedPreorderTermsStream through PreorderConfigFactory.
    return newInstance(stateStreamsProvider.get());
  }

  public static PreorderSummaryFactory create(Provider<PreorderStateStreams> stateStreamsProvider) {
    return new PreorderSummaryFactory(stateStreamsProvider);
  }

  public static AcceptPreorderTerms newInstance(PreorderStateStreams stateStreamsProvider) {
    return new AcceptPreorderTerms(stateStreamsProvider);
  }
}
