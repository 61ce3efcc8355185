/*
 * Static setters write a cart contents fragment's injected dependencies straight into seven of its
 * fields, one setter per field. Each setter only assigns, with no null check, so a second call
 * replaces the earlier value. No setter reads another field, so the order of calls does not
 * matter.
 */
package app.bravadex;

import app.title.PreorderErrorDialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation;
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter;

@DaggerGenerated
@QualifierMetadata
public final class CartContentsFragmentInjector implements MembersInjector<CartContentsFragment> {
  /**
   * The annotation string names the fully qualified field this setter fills. The assignment below
   * writes that field directly, so the field must stay visible to this class: package-private is
   * enough, because the fragment is referenced without an import and so sits in the same package.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.adapter")
  public static void injectAdapter(CartContentsFragment instance,
      TypedViewHolderAdapter<CartItem> adapter) {
    // Stores the adapter as given; its generic type limits it to adapters over CartItem rows.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.navigation")
  public static void injectNavigation(CartContentsFragment instance, PreorderNavigation navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.viewModelFactory")
  public static void injectViewModelFactory(CartContentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the AndroidX ViewModelProvider.Factory, the type that ViewModelProvider calls to
    // create view model instances.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.itemAnimator")
  public static void injectItemAnimator(CartContentsFragment instance, SimpleItemAnimator itemAnimator) {
    // The parameter type is the RecyclerView SimpleItemAnimator base class, so any subclass
    // instance can be injected here.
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

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.CartContentsFragment.cannotAddNarcoticDrugScreen")
  public static void injectCannotAddNarcoticDrugScreen(CartContentsFragment instance,
      PreorderErrorDialog cannotAddNarcoticDrugScreen) {
    // The two dialog fields take different types, OutOfDistributionDialog for one and
    // PreorderErrorDialog for this one, so their values cannot be swapped by mistake.
    instance.cannotAddNarcoticDrugScreen = cannotAddNarcoticDrugScreen;
  }
}
