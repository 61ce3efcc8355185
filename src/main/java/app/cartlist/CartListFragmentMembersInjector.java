/*
 * Fills four fields of an existing CartListFragment. create stores one provider per field, and
 * injectMembers asks each provider for a value and assigns it through the matching static setter.
 * The static setters can also be called alone to fill a single field without any provider. Values
 * are written straight into the fragment's fields, so those fields must be visible to this class,
 * and they are overwritten whenever injection runs again.
 */
package app.cartlist;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation;
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CartListFragmentMembersInjector implements MembersInjector<CartListFragment> {
	/**
	 * Fields are filled in a fixed order: view-model factory, item animator, adapter, then
	 * navigation. If a provider throws, the sequence stops and the later fields stay unset.
	 */
	@Override
	public void injectMembers(CartListFragment instance) {
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
		injectItemAnimator(instance, itemAnimatorProvider.get());
		injectCartListAdapter(instance, cartListAdapterProvider.get());
		injectNavigation(instance, navigationProvider.get());
	}

	/**
	 * This is the only way to build the injector because the constructor is private. The providers
	 * are only stored here and are not called until injectMembers runs.
	 */
	public static MembersInjector<CartListFragment> create(
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<SimpleItemAnimator> itemAnimatorProvider,
			Provider<TypedViewHolderAdapter<CartListItem>> cartListAdapterProvider,
			Provider<PreorderNavigation> navigationProvider) {
		return new CartListFragmentMembersInjector(viewModelFactoryProvider, itemAnimatorProvider, cartListAdapterProvider, navigationProvider);
	}

	/**
	 * This is a plain assignment with no null check, so passing null clears the field.
	 */
	@InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartlist.CartListFragment.viewModelFactory")
	public static void injectViewModelFactory(CartListFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	@InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartlist.CartListFragment.itemAnimator")
	public static void injectItemAnimator(CartListFragment instance, SimpleItemAnimator itemAnimator) {
		instance.itemAnimator = itemAnimator;
	}

	@InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartlist.CartListFragment.cartListAdapter")
	public static void injectCartListAdapter(CartListFragment instance,
			TypedViewHolderAdapter<CartListItem> cartListAdapter) {
		instance.cartListAdapter = cartListAdapter;
	}

	@InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartlist.CartListFragment.navigation")
	public static void injectNavigation(CartListFragment instance, PreorderNavigation navigation) {
		instance.navigation = navigation;
	}

	/**
	 * Each injected field has its own provider, and each provider is read once per injectMembers
	 * call.
	 */
	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	private final Provider<SimpleItemAnimator> itemAnimatorProvider;

	private final Provider<TypedViewHolderAdapter<CartListItem>> cartListAdapterProvider;

	private final Provider<PreorderNavigation> navigationProvider;

	private CartListFragmentMembersInjector(
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<SimpleItemAnimator> itemAnimatorProvider,
			Provider<TypedViewHolderAdapter<CartListItem>> cartListAdapterProvider,
			Provider<PreorderNavigation> navigationProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.itemAnimatorProvider = itemAnimatorProvider;
		this.cartListAdapterProvider = cartListAdapterProvider;
		this.navigationProvider = navigationProvider;
	}
}
