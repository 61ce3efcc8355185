/*
 * Creates the TypedViewHolderAdapter for CartListItem rows by calling the static
 * CartListModule.provideCartListAdapter with four injected values: a CartListFragment as
 * interaction listener, a DateFormat, a ViewBinderHelper and a Themer. No module instance is held
 * because the provider method is static. The class offers no create method, so callers use the
 * constructor.
 */
package app.di2;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter;

import java.text.DateFormat;

import javax.inject.Provider;

import app.cartlist.CartListFragment;
import app.cartlist.CartListItem;

import theme.Themer;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DateFormatAdapterFactory implements Factory<TypedViewHolderAdapter<CartListItem>> {
  private final Provider<CartListFragment> onInteractionListenerProvider;

  // Supplies the DateFormat that the module receives as its hourFormat argument.
  private final Provider<DateFormat> hourFormatProvider;

  private final Provider<ViewBinderHelper> viewBinderProvider;

  private final Provider<Themer> themerProvider;

  public DateFormatAdapterFactory(Provider<CartListFragment> onInteractionListenerProvider,
      Provider<DateFormat> hourFormatProvider, Provider<ViewBinderHelper> viewBinderProvider,
      Provider<Themer> themerProvider) {
    this.onInteractionListenerProvider = onInteractionListenerProvider;
    this.hourFormatProvider = hourFormatProvider;
    this.viewBinderProvider = viewBinderProvider;
    this.themerProvider = themerProvider;
  }

  @Override
  public TypedViewHolderAdapter<CartListItem> get() {
    // The providers are read left to right on every call, so each adapter is built from freshly
    // resolved inputs and nothing is cached.
    return provideInstance(onInteractionListenerProvider.get(), hourFormatProvider.get(), viewBinderProvider.get(), themerProvider.get());
  }

  public static TypedViewHolderAdapter<CartListItem> provideInstance(
      CartListFragment onInteractionListener, DateFormat hourFormat, ViewBinderHelper viewBinder,
      Themer themer) {
    // The adapter is null-checked, so a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(CartListModule.provideCartListAdapter(onInteractionListener, hourFormat, viewBinder, themer));
  }
}
