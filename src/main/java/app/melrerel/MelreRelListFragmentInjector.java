/*
 * Fills the three injectable fields of a MelreRelListFragment: a view-model factory, a
 * PharmacyFormatter and a MelreRelScreenNavigation. The constructor keeps one provider per field.
 * injectMembers asks each provider for a value and hands it to the matching static setter, which
 * writes it straight into the fragment's field. The static setters can also be called alone to set
 * a single field from a ready value.
 */
package app.melrerel;

import androidx.lifecycle.ViewModelProvider;

import app.pharmacy.weekday.PharmacyFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation;

@QualifierMetadata
@DaggerGenerated
public final class MelreRelListFragmentInjector implements MembersInjector<MelreRelListFragment> {
  /**
   * Providers are asked only inside injectMembers and never at construction, so building the
   * injector creates none of the dependencies.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PharmacyFormatter> pharmacySearchFormatterProvider;

  private final Provider<MelreRelScreenNavigation> melreRelScreenNavigationProvider;

  public MelreRelListFragmentInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyFormatter> pharmacySearchFormatterProvider,
      Provider<MelreRelScreenNavigation> melreRelScreenNavigationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacySearchFormatterProvider = pharmacySearchFormatterProvider;
    this.melreRelScreenNavigationProvider = melreRelScreenNavigationProvider;
  }

  /**
   * Sets the fields in a fixed order: view-model factory, then formatter, then navigation. Each
   * call asks every provider again, so injecting the same fragment twice can store different
   * objects unless the binding returns the same one. If one provider throws, the fields after it
   * stay untouched.
   */
  @Override
  public void injectMembers(MelreRelListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacySearchFormatter(instance, pharmacySearchFormatterProvider.get());
    injectMelreRelScreenNavigation(instance, melreRelScreenNavigationProvider.get());
  }
  /**
   * Assigns without any check: a null argument is stored as null, and a second call replaces the
   * earlier value. The field is written directly, so it cannot be private.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelListFragment.viewModelFactory")
  public static void injectViewModelFactory(MelreRelListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelListFragment.pharmacySearchFormatter")
  public static void injectPharmacySearchFormatter(MelreRelListFragment instance,
      PharmacyFormatter pharmacySearchFormatter) {
    instance.pharmacySearchFormatter = pharmacySearchFormatter;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelListFragment.melreRelScreenNavigation")
  public static void injectMelreRelScreenNavigation(MelreRelListFragment instance,
      MelreRelScreenNavigation melreRelScreenNavigation) {
    instance.melreRelScreenNavigation = melreRelScreenNavigation;
  }
}
