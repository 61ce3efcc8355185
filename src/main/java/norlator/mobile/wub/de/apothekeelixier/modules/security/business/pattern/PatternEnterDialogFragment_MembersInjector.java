/*
 * Assigns a Gson instance to the mGson field of PatternEnterDialogFragment for Dagger.
 * injectMembers asks the provider for a Gson on each call and passes it to the static injectMGson.
 * That method writes the field directly, so the field has to stay reachable from this package.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PatternEnterDialogFragment_MembersInjector implements MembersInjector<PatternEnterDialogFragment> {
  @Override
  public void injectMembers(PatternEnterDialogFragment instance) {
    injectMGson(instance, mGsonProvider.get());
  }

  private final Provider<com.google.gson.Gson> mGsonProvider;

  public PatternEnterDialogFragment_MembersInjector(Provider<com.google.gson.Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternEnterDialogFragment.mGson")
  public static void injectMGson(PatternEnterDialogFragment instance, com.google.gson.Gson mGson) {
    instance.mGson = mGson;
  }
}
