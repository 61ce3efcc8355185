/*
 * Provides a PreorderNavigation built by the static
 * PreorderActivityModule.providePreorderNavigation from an injected AppCompatActivity.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreorderNavigationFactory implements Factory<PreorderNavigation> {
  private final Provider<AppCompatActivity> activityProvider;

  public PreorderNavigationFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PreorderNavigation get() {
    // The activity is looked up through its provider on each get, so the navigation receives the
    // activity the provider returns at that moment.
    return provideInstance(activityProvider.get());
  }

  public static PreorderNavigation provideInstance(AppCompatActivity activity) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(PreorderActivityModule.providePreorderNavigation(activity));
  }
}
