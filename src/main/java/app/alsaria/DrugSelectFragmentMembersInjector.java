package app.alsaria;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment;

@DaggerGenerated
@QualifierMetadata
public final class DrugSelectFragmentMembersInjector implements MembersInjector<DrugSelectFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment.viewModelFactory")
  public static void injectViewModelFactory(DrugSelectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
