/*
 * Fills seven injectable fields of a DrugDetailsFragment from providers held by the injector.
 * injectMembers fetches one value from each provider and passes it to a matching static inject
 * method, which assigns the fragment field directly. Each static method can also be called alone
 * to set a single field. Providers are queried on every injectMembers call, so injecting the same
 * fragment twice replaces all seven fields.
 */
package app.drugitem;

import app.torvania.support.IntentActions;
import app.navigation3.PharmacyNavigator;
import app.title.PreorderErrorDialog;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.LegalInfoDialog;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter;

/**
 * Only empty qualifier metadata is recorded, so none of the seven injected fields uses a
 * qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class DrugDetailsFragmentInjector implements MembersInjector<DrugDetailsFragment> {
  /**
   * Supplies the ViewModelProvider.Factory the fragment receives as modelFactory; the lookup
   * happens at injection time, not when the injector is built.
   */
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  private final Provider<IngredientFormatter> extendedIngredientsMapperProvider;

  private final Provider<PznFormatter> pznFormatterProvider;

  private final Provider<IntentActions> phoneIntentActionsProvider;

  private final Provider<PharmacyNavigator> navigationProvider;

  private final Provider<PreorderErrorDialog> cannotAddNarcoticDrugScreenProvider;

  private final Provider<LegalInfoDialog> reminderLegalInfoScreenProvider;

  /**
   * Providers are stored in the same order as the fields, and none is called until injectMembers
   * runs.
   */
  public DrugDetailsFragmentInjector(Provider<ViewModelProvider.Factory> modelFactoryProvider,
      Provider<IngredientFormatter> extendedIngredientsMapperProvider,
      Provider<PznFormatter> pznFormatterProvider,
      Provider<IntentActions> phoneIntentActionsProvider,
      Provider<PharmacyNavigator> navigationProvider,
      Provider<PreorderErrorDialog> cannotAddNarcoticDrugScreenProvider,
      Provider<LegalInfoDialog> reminderLegalInfoScreenProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
    this.extendedIngredientsMapperProvider = extendedIngredientsMapperProvider;
    this.pznFormatterProvider = pznFormatterProvider;
    this.phoneIntentActionsProvider = phoneIntentActionsProvider;
    this.navigationProvider = navigationProvider;
    this.cannotAddNarcoticDrugScreenProvider = cannotAddNarcoticDrugScreenProvider;
    this.reminderLegalInfoScreenProvider = reminderLegalInfoScreenProvider;
  }

  @Override
  public void injectMembers(DrugDetailsFragment instance) {
    // Fields are set in this fixed order. If a provider throws partway, the fields before it are
    // already replaced while the fields after it keep their previous values.
    injectModelFactory(instance, modelFactoryProvider.get());
    injectExtendedIngredientsMapper(instance, extendedIngredientsMapperProvider.get());
    injectPznFormatter(instance, pznFormatterProvider.get());
    injectPhoneIntentActions(instance, phoneIntentActionsProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectCannotAddNarcoticDrugScreen(instance, cannotAddNarcoticDrugScreenProvider.get());
    injectReminderLegalInfoScreen(instance, reminderLegalInfoScreenProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes, so the assignment below
   * must stay in step with that field's name and type.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment.modelFactory")
  public static void injectModelFactory(DrugDetailsFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // Direct assignment with no null check; the field must be reachable from this package for this
    // line to compile.
    instance.modelFactory = modelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment.extendedIngredientsMapper")
  public static void injectExtendedIngredientsMapper(DrugDetailsFragment instance,
      IngredientFormatter extendedIngredientsMapper) {
    instance.extendedIngredientsMapper = extendedIngredientsMapper;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment.pznFormatter")
  public static void injectPznFormatter(DrugDetailsFragment instance, PznFormatter pznFormatter) {
    instance.pznFormatter = pznFormatter;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment.phoneIntentActions")
  public static void injectPhoneIntentActions(DrugDetailsFragment instance,
      IntentActions phoneIntentActions) {
    instance.phoneIntentActions = phoneIntentActions;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment.navigation")
  public static void injectNavigation(DrugDetailsFragment instance, PharmacyNavigator navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment.cannotAddNarcoticDrugScreen")
  public static void injectCannotAddNarcoticDrugScreen(DrugDetailsFragment instance,
      PreorderErrorDialog cannotAddNarcoticDrugScreen) {
    // Like the other inject methods, this one overwrites any value already held in the field.
    instance.cannotAddNarcoticDrugScreen = cannotAddNarcoticDrugScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment.reminderLegalInfoScreen")
  public static void injectReminderLegalInfoScreen(DrugDetailsFragment instance,
      LegalInfoDialog reminderLegalInfoScreen) {
    // This is the last field set by injectMembers, so it is assigned only after all six earlier
    // providers have returned.
    instance.reminderLegalInfoScreen = reminderLegalInfoScreen;
  }
}
