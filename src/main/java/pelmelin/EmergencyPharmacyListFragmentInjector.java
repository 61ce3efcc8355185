/*
 * Fills the viewModelFactory and formatter fields of an EmergencyPharmacyListFragment. The values
 * come from a ViewModelProvider.Factory provider and a PharmacyFormatter provider stored by the
 * constructor. injectMembers fetches both in order and writes them through the static setters.
 */
package pelmelin;

import app.pharmacy.weekday.PharmacyFormatter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EmergencyPharmacyListFragmentInjector implements MembersInjector<EmergencyPharmacyListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The formatter is passed to the fragment untouched; this class never calls any of its methods.
   */
  private final Provider<PharmacyFormatter> formatterProvider;

  public EmergencyPharmacyListFragmentInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyFormatter> formatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(EmergencyPharmacyListFragment instance) {
    // The view model factory is fetched and set first, then the formatter. If the formatter
    // provider throws, the factory field is already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyPharmacyListFragment.viewModelFactory")
  public static void injectViewModelFactory(EmergencyPharmacyListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The setter can be used alone to swap in a different PharmacyFormatter, since it only assigns
   * the field.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyPharmacyListFragment.formatter")
  public static void injectFormatter(EmergencyPharmacyListFragment instance,
      PharmacyFormatter formatter) {
    instance.formatter = formatter;
  }
}
