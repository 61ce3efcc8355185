/*
 * Fills six injectable fields of a PreorderFragment: a ViewModelProvider.Factory, a
 * NoReservationLauncher, a PreorderMenu, IntentActions, PreorderNavigation and a
 * GetCurrentPharmacyUseCase. The constructor stores one provider per dependency. injectMembers
 * resolves each provider and hands the result to a matching static inject method, which performs a
 * single field assignment. The static methods are public, so other injection code can set one
 * field at a time without this class's providers.
 */
package preorder;

import androidx.lifecycle.ViewModelProvider;

import app.torvania.support.IntentActions;
import app.noreservation.NoReservationLauncher;
import app.streams.GetCurrentPharmacyUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PreorderRootFragmentMembersInjector implements MembersInjector<PreorderFragment> {
  /**
   * There is one provider per injected field, and each is resolved once per injectMembers call.
   * Injecting the same fragment a second time therefore reassigns all six fields.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NoReservationLauncher> noReservationsScreenProvider;

  private final Provider<PreorderMenu> preorderMenuProvider;

  private final Provider<IntentActions> intentActionsProvider;

  private final Provider<PreorderNavigation> preorderNavigationProvider;

  private final Provider<GetCurrentPharmacyUseCase> currentPharmacyUseCaseProvider;

  /**
   * The providers are only stored here; none of them is resolved until injectMembers runs.
   */
  public PreorderRootFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NoReservationLauncher> noReservationsScreenProvider, Provider<PreorderMenu> preorderMenuProvider,
      Provider<IntentActions> intentActionsProvider,
      Provider<PreorderNavigation> preorderNavigationProvider,
      Provider<GetCurrentPharmacyUseCase> currentPharmacyUseCaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.noReservationsScreenProvider = noReservationsScreenProvider;
    this.preorderMenuProvider = preorderMenuProvider;
    this.intentActionsProvider = intentActionsProvider;
    this.preorderNavigationProvider = preorderNavigationProvider;
    this.currentPharmacyUseCaseProvider = currentPharmacyUseCaseProvider;
  }

  @Override
  public void injectMembers(PreorderFragment instance) {
    // Fields are assigned in the fixed order listed here. If a provider throws, the sequence
    // stops, and fields earlier in the list stay set while later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNoReservationsScreen(instance, noReservationsScreenProvider.get());
    injectPreorderMenu(instance, preorderMenuProvider.get());
    injectPhoneIntentActions(instance, intentActionsProvider.get());
    injectPreorderNavigation(instance, preorderNavigationProvider.get());
    injectCurrentPharmacyUseCase(instance, currentPharmacyUseCaseProvider.get());
  }

  /**
   * The annotation records the target field by its fully qualified path. The body only assigns the
   * field, with no null check, so a null factory is stored as is.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderRootFragment.viewModelFactory")
  public static void injectViewModelFactory(PreorderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderRootFragment.noReservationsScreen")
  public static void injectNoReservationsScreen(PreorderFragment instance,
      NoReservationLauncher noReservationsScreen) {
    instance.noReservationsScreen = noReservationsScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderRootFragment.preorderMenu")
  public static void injectPreorderMenu(PreorderFragment instance, PreorderMenu preorderMenu) {
    instance.preorderMenu = preorderMenu;
  }

  /**
   * The parameter and field are named phoneIntentActions, while the provider is
   * intentActionsProvider; both carry the same IntentActions value.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderRootFragment.phoneIntentActions")
  public static void injectPhoneIntentActions(PreorderFragment instance,
      IntentActions phoneIntentActions) {
    instance.phoneIntentActions = phoneIntentActions;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderRootFragment.preorderNavigation")
  public static void injectPreorderNavigation(PreorderFragment instance,
      PreorderNavigation preorderNavigation) {
    instance.preorderNavigation = preorderNavigation;
  }

  /**
   * The field being set is getCurrentPharmacyUseCase, whereas the method and its parameter drop
   * the get prefix.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderRootFragment.getCurrentPharmacyUseCase")
  public static void injectCurrentPharmacyUseCase(PreorderFragment instance,
      GetCurrentPharmacyUseCase currentPharmacyUseCase) {
    instance.getCurrentPharmacyUseCase = currentPharmacyUseCase;
  }
}
