/*
 * Fills three fields of an InteractionHistoryFragment: an item animator, a view model factory, and
 * a RemoveChecksDialog stored as confirmInteractionsDeleteScreen. The constructor keeps one
 * provider per field. injectMembers fetches a value from each provider and passes it to the static
 * setter for that field.
 */
package app.injection.interactioncheck;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment;

@DaggerGenerated
@QualifierMetadata
public final class InteractionHistoryFragmentInjector implements MembersInjector<InteractionHistoryFragment> {
  private final Provider<SimpleItemAnimator> itemAnimatorProvider;

  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  /**
   * The dialog comes from a provider, so the fragment receives whatever RemoveChecksDialog object
   * the binding supplies at injection time rather than building one itself.
   */
  private final Provider<RemoveChecksDialog> confirmInteractionsDeleteScreenProvider;

  public InteractionHistoryFragmentInjector(Provider<SimpleItemAnimator> itemAnimatorProvider,
      Provider<ViewModelProvider.Factory> modelFactoryProvider,
      Provider<RemoveChecksDialog> confirmInteractionsDeleteScreenProvider) {
    this.itemAnimatorProvider = itemAnimatorProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.confirmInteractionsDeleteScreenProvider = confirmInteractionsDeleteScreenProvider;
  }

  @Override
  public void injectMembers(InteractionHistoryFragment instance) {
    // Each injectMembers call fetches new provider values and overwrites all three fields.
    // Injecting the same fragment twice therefore replaces the objects from the first injection.
    injectItemAnimator(instance, itemAnimatorProvider.get());
    injectModelFactory(instance, modelFactoryProvider.get());
    injectConfirmInteractionsDeleteScreen(instance, confirmInteractionsDeleteScreenProvider.get());
  }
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

  /**
   * Writes the dialog into the fragment's field exactly as given, null included, with no checks.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment.confirmInteractionsDeleteScreen")
  public static void injectConfirmInteractionsDeleteScreen(InteractionHistoryFragment instance,
      RemoveChecksDialog confirmInteractionsDeleteScreen) {
    instance.confirmInteractionsDeleteScreen = confirmInteractionsDeleteScreen;
  }
}
