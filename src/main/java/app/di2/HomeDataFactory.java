/*
 * Supplies a CalendarEventDialogLauncher built by the static
 * PreorderFragmentModule.provideFragmentHelper from an injected PreorderFragment.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.calendar.CalendarEventDialogLauncher;

import javax.inject.Provider;

import preorder.PreorderFragment;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeDataFactory implements Factory<CalendarEventDialogLauncher> {
  private final Provider<PreorderFragment> preorderFragmentProvider;

  public HomeDataFactory(Provider<PreorderFragment> preorderFragmentProvider) {
    this.preorderFragmentProvider = preorderFragmentProvider;
  }

  @Override
  public CalendarEventDialogLauncher get() {
    // The fragment is resolved from its provider at call time, not at construction, so the
    // launcher receives whatever fragment the provider returns at that moment.
    return provideInstance(preorderFragmentProvider.get());
  }

  public static CalendarEventDialogLauncher provideInstance(PreorderFragment preorderFragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(PreorderFragmentModule.provideFragmentHelper(preorderFragment));
  }
}
