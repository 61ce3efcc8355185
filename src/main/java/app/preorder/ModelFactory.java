/*
 * Wraps a VerifyAllFieldsUseCase in a new CountInvalidFieldsUseCase each time get is called.
 * create stores the provider, and newInstance performs the plain constructor call that get uses.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ModelFactory implements Factory<CountInvalidFieldsUseCase> {
  /**
   * Kept as a provider so the verifier is obtained at get time, not when the factory is built.
   */
  private final Provider<VerifyAllFieldsUseCase> modelProvider;

  public ModelFactory(Provider<VerifyAllFieldsUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static ModelFactory create(Provider<VerifyAllFieldsUseCase> modelProvider) {
    return new ModelFactory(modelProvider);
  }

  public static CountInvalidFieldsUseCase newInstance(VerifyAllFieldsUseCase model) {
    return new CountInvalidFieldsUseCase(model);
  }

  @Override
  public CountInvalidFieldsUseCase get() {
    return newInstance(modelProvider.get());
  }
}
