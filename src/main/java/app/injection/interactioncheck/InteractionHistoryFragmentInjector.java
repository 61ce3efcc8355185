package app.injection.interactioncheck;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment;

@DaggerGenerated
@QualifierMetadata
public final class InteractionHistoryFragmentInjector implements MembersInjector<InteractionHistoryFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment.itemAnimator")
  public static void injectItemAnimator(InteractionHistoryFragment instance,
      SimpleItemAnimator itemAnimator) {
    instance.itemAnimator = itemAnimator;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment.modelFactory")
  public static void injectModelFactory(InteractionHistoryFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment.confirmInteractionsDeleteScreen")
  public static void injectConfirmInteractionsDeleteScreen(InteractionHistoryFragment instance,
      RemoveChecksDialog confirmInteractionsDeleteScreen) {
    instance.confirmInteractionsDeleteScreen = confirmInteractionsDeleteScreen;
  }
}
