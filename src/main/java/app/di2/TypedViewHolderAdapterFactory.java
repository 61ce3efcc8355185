/*
 * Builds the TypedViewHolderAdapter for CartItem rows by calling the static
 * CartContentsAdapterModule.provideCartContentsAdapter with five injected values: a DeviceType, an
 * ItemTitleResolver, an ItemInfoProvider, a CartContentsFragment as interaction listener, and a
 * Themer. The class holds only providers, has no create method and records no scope, so each get
 * builds the adapter from freshly resolved inputs.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.bravadex.CartContentsFragment;
import app.title.ItemInfoProvider;
import app.title.ItemTitleResolver;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter;

import javax.inject.Provider;

import theme.Themer;

import app.bravadex.CartItem;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TypedViewHolderAdapterFactory implements Factory<TypedViewHolderAdapter<CartItem>> {
  // Yields the DeviceType, which is passed to the module as its provider argument.
  private final Provider<DeviceType> providerProvider;

  private final Provider<ItemTitleResolver> itemTitleResolverProvider;

  private final Provider<ItemInfoProvider> itemInfoProvider;

  // Yields the CartContentsFragment that the module receives as its onInteractionListener
  // argument.
  private final Provider<CartContentsFragment> onInteractionListenerProvider;

  private final Provider<Themer> themerProvider;

  public TypedViewHolderAdapterFactory(Provider<DeviceType> providerProvider,
      Provider<ItemTitleResolver> itemTitleResolverProvider,
      Provider<ItemInfoProvider> itemInfoProvider,
      Provider<CartContentsFragment> onInteractionListenerProvider,
      Provider<Themer> themerProvider) {
    this.providerProvider = providerProvider;
    this.itemTitleResolverProvider = itemTitleResolverProvider;
    this.itemInfoProvider = itemInfoProvider;
    this.onInteractionListenerProvider = onInteractionListenerProvider;
    this.themerProvider = themerProvider;
  }

  @Override
  public TypedViewHolderAdapter<CartItem> get() {
    // The five providers are read left to right in the module's parameter order. An exception from
    // any of them stops the build before the module runs.
    return provideInstance(providerProvider.get(), itemTitleResolverProvider.get(), itemInfoProvider.get(), onInteractionListenerProvider.get(), themerProvider.get());
  }

  public static TypedViewHolderAdapter<CartItem> provideInstance(DeviceType provider,
      ItemTitleResolver itemTitleResolver, ItemInfoProvider itemInfoProvider,
      CartContentsFragment onInteractionListener, Themer themer) {
    // A null adapter from the module throws NullPointerException.
    return Preconditions.checkNotNull(CartContentsAdapterModule.provideCartContentsAdapter(provider, itemTitleResolver, itemInfoProvider, onInteractionListener, themer));
  }
}
