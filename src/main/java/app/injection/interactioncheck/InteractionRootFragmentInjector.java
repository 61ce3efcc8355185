/*
 * Sets the modelFactory field of an InteractionCheckFragment from a ViewModelProvider.Factory
 * provider. Both create and the constructor only store that provider, and injectMembers reads from
 * it on every call.
 */
package app.injection.interactioncheck;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class InteractionRootFragmentInjector implements MembersInjector<InteractionCheckFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public InteractionRootFragmentInjector(Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<InteractionCheckFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new InteractionRootFragmentInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(InteractionCheckFragment instance) {
    // The factory is fetched at injection, not at construction, so one injector can serve any
    // number of fragment instances.
    injectModelFactory(instance, modelFactoryProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionRootFragment.modelFactory")
  public static void injectModelFactory(InteractionCheckFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
