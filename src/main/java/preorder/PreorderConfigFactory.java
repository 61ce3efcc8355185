/*
 * Builds AcceptedPreorderTermsStream objects for Dagger, each wrapping a PreorderStateStreams
 * obtained from the stored provider. get resolves the provider and forwards the result to the
 * static newInstance.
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
public final class PreorderConfigFactory implements Factory<AcceptedPreorderTermsStream> {
  private final Provider<PreorderStateStreams> streamProvider;

  public PreorderConfigFactory(Provider<PreorderStateStreams> streamProvider) {
    this.streamProvider = streamProvider;
  }

  @Override
  public AcceptedPreorderTermsStream get() {
    // A new AcceptedPreorderTermsStream is constructed on every call. Whether the
    // PreorderStateStreams it receives is shared depends on how that binding is scoped.
    return newInstance(streamProvider.get());
  }

  public static PreorderConfigFactory create(Provider<PreorderStateStreams> streamProvider) {
    return new PreorderConfigFactory(streamProvider);
  }

  public static AcceptedPreorderTermsStream newInstance(PreorderStateStreams streamProvider) {
    return new AcceptedPreorderTermsStream(streamProvider);
  }
}
