/*
 * Supplies a ViewBinderHelper from the static, argument-free
 * CartListModule.provideCartListViewBinder.
 */
package app.di2;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwipeRevealHelperFactory implements Factory<ViewBinderHelper> {
  @Override
  public ViewBinderHelper get() {
    return provideInstance();
  }

  public static ViewBinderHelper provideInstance() {
    // Each call asks the module again, so whether helpers are shared depends on the module. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(CartListModule.provideCartListViewBinder());
  }
}
