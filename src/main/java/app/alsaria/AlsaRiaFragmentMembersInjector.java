package app.alsaria;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaFragment;

@DaggerGenerated
@QualifierMetadata
public final class AlsaRiaFragmentMembersInjector implements MembersInjector<AlsaRiaFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaFragment.viewModelFactory")
  public static void injectViewModelFactory(AlsaRiaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
