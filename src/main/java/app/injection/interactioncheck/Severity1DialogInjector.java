/*
 * Sets the mAppPreferences field of a Severity1DetailsDialog from an AppPreferences provider held
 * by the constructor. injectMembers fetches one value and passes it to the static setter, which
 * can also be called alone.
 */
package app.injection.interactioncheck;

import app.torvania.support.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class Severity1DialogInjector implements MembersInjector<Severity1DetailsDialog> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  public Severity1DialogInjector(Provider<AppPreferences> mAppPreferencesProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  @Override
  public void injectMembers(Severity1DetailsDialog instance) {
    // The provider is asked again on every call, so each injected dialog receives whatever the
    // AppPreferences binding yields at that moment.
    injectAppPreferences(instance, mAppPreferencesProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.Severity1DialogFragment.mAppPreferences")
  public static void injectAppPreferences(Severity1DetailsDialog instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}
