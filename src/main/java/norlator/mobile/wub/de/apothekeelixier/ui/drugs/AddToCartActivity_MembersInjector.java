/*
 * Sets the PreorderManager field of an AddToCartActivity, taking a value from the held Provider on
 * each injectMembers call. The static injectPreorderManager lets other code assign the field
 * directly.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToCartActivity_MembersInjector implements MembersInjector<AddToCartActivity> {
  private final Provider<PreorderManager> preorderManagerProvider;

  public AddToCartActivity_MembersInjector(Provider<PreorderManager> preorderManagerProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
  }

  @Override
  public void injectMembers(AddToCartActivity instance) {
    // The field must be set before onCreate starts adding items, since addItemToCart dereferences
    // it.
    injectPreorderManager(instance, preorderManagerProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.AddToCartActivity.preorderManager")
  public static void injectPreorderManager(AddToCartActivity instance,
      PreorderManager preorderManager) {
    instance.preorderManager = preorderManager;
  }
}
