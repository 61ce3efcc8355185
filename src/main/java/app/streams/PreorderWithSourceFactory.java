/*
 * Builds PreorderBranchSaver objects from a PreorderManager and a CartByIdSingle. On every call
 * get() pulls both from their providers in that order, and newPreorderBranchSaver builds from
 * instances already obtained.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

import app.preorder5.CartByIdSingle;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PreorderWithSourceFactory implements Factory<PreorderBranchSaver> {
  private final Provider<PreorderManager> managerProvider;

  /**
   * Supplies the CartByIdSingle, the saver's second constructor argument.
   */
  private final Provider<CartByIdSingle> cbisProvider;

  public PreorderWithSourceFactory(
      Provider<PreorderManager> managerProvider, Provider<CartByIdSingle> cbisProvider) {
    this.managerProvider = managerProvider;
    this.cbisProvider = cbisProvider;
  }

  @Override
  public PreorderBranchSaver get() {
    // Neither value is checked for null before construction, and each call yields a new saver.
    return new PreorderBranchSaver(managerProvider.get(), cbisProvider.get());
  }

  public static PreorderWithSourceFactory create(
      Provider<PreorderManager> managerProvider, Provider<CartByIdSingle> cbisProvider) {
    return new PreorderWithSourceFactory(managerProvider, cbisProvider);
  }

  /** Proxies {@link PreorderBranchSaver#PreorderBranchSaver(PreorderManager, CartByIdSingle)}. */
  public static PreorderBranchSaver newPreorderBranchSaver(
      PreorderManager preorderManager, CartByIdSingle cartByIdSingle) {
    return new PreorderBranchSaver(preorderManager, cartByIdSingle);
  }
}
