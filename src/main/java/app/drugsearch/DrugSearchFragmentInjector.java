/*
 * Dagger members injector that sets four fields on a DrugSearchFragment: a barcode manager, a
 * photo manager, a subtitle formatter and a ViewModel factory. injectMembers takes one value from
 * each provider and hands it to the matching static inject method, which writes that field
 * directly. The static methods are public, so each field can also be set on its own without going
 * through injectMembers.
 */
package app.drugsearch;

import androidx.lifecycle.ViewModelProvider;

import app.title.DrugSubtitleFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.barcode.business.BarcodeManager;
import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManager;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DrugSearchFragmentInjector implements MembersInjector<DrugSearchFragment> {
  private final Provider<BarcodeManager> barcodeManagerProvider;

  private final Provider<PhotoManager> photoManagerProvider;

  /**
   * Supplies a DrugSubtitleFormatter, which is stored in the fragment's subtitleExtractor field.
   */
  private final Provider<DrugSubtitleFormatter> subtitleExtractorProvider;

  /**
   * Supplies the ViewModelProvider.Factory that is stored in the fragment's viewModelFactory
   * field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DrugSearchFragmentInjector(Provider<BarcodeManager> barcodeManagerProvider,
      Provider<PhotoManager> photoManagerProvider,
      Provider<DrugSubtitleFormatter> subtitleExtractorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.barcodeManagerProvider = barcodeManagerProvider;
    this.photoManagerProvider = photoManagerProvider;
    this.subtitleExtractorProvider = subtitleExtractorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each static inject method writes one field with no null check, so a null argument leaves that
   * field null.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment.barcodeManager")
  public static void injectBarcodeManager(DrugSearchFragment instance, BarcodeManager barcodeManager) {
    instance.barcodeManager = barcodeManager;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment.photoManager")
  public static void injectPhotoManager(DrugSearchFragment instance, PhotoManager photoManager) {
    instance.photoManager = photoManager;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment.subtitleExtractor")
  public static void injectSubtitleExtractor(DrugSearchFragment instance,
      DrugSubtitleFormatter subtitleExtractor) {
    instance.subtitleExtractor = subtitleExtractor;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment.viewModelFactory")
  public static void injectViewModelFactory(DrugSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(DrugSearchFragment instance) {
    // Fields are set in declaration order, and each provider is read once per injection. If a
    // provider throws, the fields after it stay unset.
    injectBarcodeManager(instance, barcodeManagerProvider.get());
    injectPhotoManager(instance, photoManagerProvider.get());
    injectSubtitleExtractor(instance, subtitleExtractorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
