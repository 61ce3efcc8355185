package app.injection.interactioncheck;

import app.torvania.support.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class Severity1DialogInjector implements MembersInjector<Severity1DetailsDialog> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.Severity1DialogFragment.mAppPreferences")
  public static void injectAppPreferences(Severity1DetailsDialog instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}
