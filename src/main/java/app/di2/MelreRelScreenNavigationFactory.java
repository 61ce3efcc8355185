/*
 * Builds a MelreRelScreenNavigation through the static MelreRelModule.provideMelreRelNavigation
 * from an injected MelreRelFragment and Context, with a ForActivity qualifier recorded as
 * metadata.
 */
package app.di2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation;

import javax.inject.Provider;

import app.melrerel.MelreRelFragment;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MelreRelScreenNavigationFactory implements Factory<MelreRelScreenNavigation> {
  // Supplies the MelreRelFragment that is passed as the first module argument.
  private final Provider<MelreRelFragment> byProvider;

  private final Provider<Context> contextProvider;

  public MelreRelScreenNavigationFactory(Provider<MelreRelFragment> byProvider,
      Provider<Context> contextProvider) {
    this.byProvider = byProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MelreRelScreenNavigation get() {
    // The fragment is resolved before the Context, because Java evaluates arguments left to right.
    return provideInstance(byProvider.get(), contextProvider.get());
  }

  public static MelreRelScreenNavigation provideInstance(
      MelreRelFragment melreRelFragment, Context context) {
    // A null navigation from the module throws NullPointerException.
    return Preconditions.checkNotNull(MelreRelModule.provideMelreRelNavigation(melreRelFragment, context));
  }
}
