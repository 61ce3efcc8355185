/*
 * Builds an IsAllFieldsValidUseCase around a VerifyAllFieldsUseCase. That is the type
 * PreorderSummaryFactory produces, so wiring the two factories together builds the verifier first.
 * get() passes the provided verifier through newInstance to the constructor.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderSubmitFactory implements Factory<IsAllFieldsValidUseCase> {
  private final Provider<VerifyAllFieldsUseCase> sourceProvider;

  public PreorderSubmitFactory(Provider<VerifyAllFieldsUseCase> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * Each call yields a new use case and asks the provider again for a verifier.
   */
  @Override
  public IsAllFieldsValidUseCase get() {
    return newInstance(sourceProvider.get());
  }

  public static PreorderSubmitFactory create(Provider<VerifyAllFieldsUseCase> sourceProvider) {
    return new PreorderSubmitFactory(sourceProvider);
  }

  public static IsAllFieldsValidUseCase newInstance(VerifyAllFieldsUseCase source) {
    return new IsAllFieldsValidUseCase(source);
  }
}
