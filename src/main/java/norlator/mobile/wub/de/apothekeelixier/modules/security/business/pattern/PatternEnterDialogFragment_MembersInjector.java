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

  private final Provider<z3.d_2> mGsonProvider;

  public PatternEnterDialogFragment_MembersInjector(Provider<z3.d_2> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternEnterDialogFragment.mGson")
  public static void injectMGson(PatternEnterDialogFragment instance, z3.d_2 mGson) {
    instance.mGson = mGson;
  }
}
