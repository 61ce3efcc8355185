/*
 * Assigns a Gson instance to the gson field of PatternInitFragment for Dagger. injectMembers takes
 * one Gson from the provider per call and hands it to the static injectGson. That method writes
 * the field directly, so the field must remain visible to this package.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PatternInitFragment_MembersInjector implements MembersInjector<PatternInitFragment> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  public PatternInitFragment_MembersInjector(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(PatternInitFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternInitFragment.gson")
  public static void injectGson(PatternInitFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }
}
