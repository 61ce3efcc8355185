/*
 * Builds a HasMultipleBranchesUseCase from a single CartItem. get() asks the stored provider for
 * the item and passes it through newInstance to the use-case constructor.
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
public final class PreorderTaskFactory implements Factory<HasMultipleBranchesUseCase> {
  private final Provider<CartItem> firstProvider;

  public PreorderTaskFactory(Provider<CartItem> firstProvider) {
    this.firstProvider = firstProvider;
  }

  /**
   * Each call makes a new use case and asks the provider again for a CartItem.
   */
  @Override
  public HasMultipleBranchesUseCase get() {
    return newInstance(firstProvider.get());
  }

  public static PreorderTaskFactory create(Provider<CartItem> firstProvider) {
    return new PreorderTaskFactory(firstProvider);
  }

  public static HasMultipleBranchesUseCase newInstance(CartItem firstUseCase) {
    return new HasMultipleBranchesUseCase(firstUseCase);
  }
}
