/*
 * Fills seven fields of a CartContentsFragment with dependencies taken from Dagger providers. The
 * constructor, or the static create factory, stores one Provider per field. Each call to
 * injectMembers asks every provider for a value and passes it to a matching static setter that
 * writes the fragment's field directly. The setters are public and static, so code that already
 * holds a value can set a single field without any provider. No state is shared between calls
 * beyond the stored providers.
 */
package app.bravadex;

import app.title.PreorderErrorDialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation;
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter;

/**
 * The QualifierMetadata annotation has no qualifiers listed, so every dependency is matched by its
 * type alone.
 */
@DaggerGenerated
@QualifierMetadata
public final class CartContentsFragmentInjector implements MembersInjector<CartContentsFragment> {
  /**
   * Each provider is queried once per injectMembers call. Whether repeated calls yield the same
   * object depends on how the provider is bound, not on this class.
   */
  private final Provider<TypedViewHolderAdapter<CartItem>> adapterProvider;
  private final Provider<PreorderNavigation> navigationProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<SimpleItemAnimator> itemAnimatorProvider;
  private final Provider<OutOfDistributionDialog> outOfDistributionScreenProvider;
  private final Provider<PreorderMenu> preorderMenuProvider;
  private final Provider<PreorderErrorDialog> cannotAddNarcoticDrugScreenProvider;

  /**
   * The arguments are stored without null checks. A null provider only fails later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public CartContentsFragmentInjector(Provider<TypedViewHolderAdapter<CartItem>> adapterProvider,
      Provider<PreorderNavigation> navigationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SimpleItemAnimator> itemAnimatorProvider,
      Provider<OutOfDistributionDialog> outOfDistributionScreenProvider,
      Provider<PreorderMenu> preorderMenuProvider,
      Provider<PreorderErrorDialog> cannotAddNarcoticDrugScreenProvider) {
    this.adapterProvider = adapterProvider;
    this.navigationProvider = navigationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.itemAnimatorProvider = itemAnimatorProvider;
    this.outOfDistributionScreenProvider = outOfDistributionScreenProvider;
    this.preorderMenuProvider = preorderMenuProvider;
    this.cannotAddNarcoticDrugScreenProvider = cannotAddNarcoticDrugScreenProvider;
  }

  /**
   * Factory returning the interface type. It builds a new injector on each call and does nothing
   * else.
   */
  public static MembersInjector<CartContentsFragment> create(Provider<TypedViewHolderAdapter<CartItem>> adapterProvider,
      Provider<PreorderNavigation> navigationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SimpleItemAnimator> itemAnimatorProvider,
      Provider<OutOfDistributionDialog> outOfDistributionScreenProvider,
      Provider<PreorderMenu> preorderMenuProvider,
      Provider<PreorderErrorDialog> cannotAddNarcoticDrugScreenProvider) {
    return new CartContentsFragmentInjector(adapterProvider, navigationProvider, viewModelFactoryProvider, itemAnimatorProvider, outOfDistributionScreenProvider, preorderMenuProvider, cannotAddNarcoticDrugScreenProvider);
  }

  /**
   * Overwrites every one of the seven fields on each call, so calling it twice replaces the
   * earlier values.
   */
  @Override
  public void injectMembers(CartContentsFragment instance) {
    // Providers are resolved in this fixed order. If one get call throws, the fields before it are
    // already set and the ones after it keep their old values. A null instance fails at this first
    // field write.
    injectAdapter(instance, adapterProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectItemAnimator(instance, itemAnimatorProvider.get());
    injectOutOfDistributionScreen(instance, outOfDistributionScreenProvider.get());
    injectPreorderMenu(instance, preorderMenuProvider.get());
    injectCannotAddNarcoticDrugScreen(instance, cannotAddNarcoticDrugScreenProvider.get());
  }

  /**
   * The annotation records the field's full name for Dagger's checks. The assignment works only
   * because the field is visible from this package.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.adapter")
  public static void injectAdapter(CartContentsFragment instance,
      TypedViewHolderAdapter<CartItem> adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.navigation")
  public static void injectNavigation(CartContentsFragment instance, PreorderNavigation navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.viewModelFactory")
  public static void injectViewModelFactory(CartContentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.itemAnimator")
  public static void injectItemAnimator(CartContentsFragment instance, SimpleItemAnimator itemAnimator) {
    instance.itemAnimator = itemAnimator;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.outOfDistributionScreen")
  public static void injectOutOfDistributionScreen(CartContentsFragment instance,
      OutOfDistributionDialog outOfDistributionScreen) {
    instance.outOfDistributionScreen = outOfDistributionScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.preorderMenu")
  public static void injectPreorderMenu(CartContentsFragment instance, PreorderMenu preorderMenu) {
    instance.preorderMenu = preorderMenu;
  }

  /**
   * Last step of injectMembers. Like the other setters, it writes whatever value it is given,
   * including null, without any check.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.cannotAddNarcoticDrugScreen")
  public static void injectCannotAddNarcoticDrugScreen(CartContentsFragment instance,
      PreorderErrorDialog cannotAddNarcoticDrugScreen) {
    instance.cannotAddNarcoticDrugScreen = cannotAddNarcoticDrugScreen;
  }
}
