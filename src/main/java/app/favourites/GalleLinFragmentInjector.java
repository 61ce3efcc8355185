/*
 * Fills four fields of a GalleLinFragment that already exists: a ViewModelProvider.Factory, a
 * title resolver, a subtitle provider and a PlannerNavigator. Unlike the factories it creates no
 * object itself. The caller supplies the instance, and injectMembers writes each field through its
 * static helper, fetching the value from the matching provider at that moment. The fields must be
 * reachable from this package because they are assigned directly.
 */
package app.favourites;

import app.title.ItemSubtitleProvider;
import app.title.ItemTitleResolver;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleLinFragmentInjector implements MembersInjector<GalleLinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ItemTitleResolver> titleExtractorProvider;

  private final Provider<ItemSubtitleProvider> subtitleExtractorProvider;

  private final Provider<PlannerNavigator> alsaRiaScreenProvider;

  public GalleLinFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ItemTitleResolver> titleExtractorProvider,
      Provider<ItemSubtitleProvider> subtitleExtractorProvider,
      Provider<PlannerNavigator> alsaRiaScreenProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.titleExtractorProvider = titleExtractorProvider;
    this.subtitleExtractorProvider = subtitleExtractorProvider;
    this.alsaRiaScreenProvider = alsaRiaScreenProvider;
  }

  @Override
  public void injectMembers(GalleLinFragment instance) {
    // Fields are set in a fixed order. If a provider throws, the fields already written stay set
    // and the later ones keep whatever they held before. Calling this again replaces all four with
    // newly fetched values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTitleExtractor(instance, titleExtractorProvider.get());
    injectSubtitleExtractor(instance, subtitleExtractorProvider.get());
    injectAlsaRiaScreen(instance, alsaRiaScreenProvider.get());
  }

  // Each static helper writes one field without needing the injector or its providers. The
  // annotation records which field the method assigns.
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.medplanlist.GalleLinFragment.viewModelFactory")
  public static void injectViewModelFactory(GalleLinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.medplanlist.GalleLinFragment.titleExtractor")
  public static void injectTitleExtractor(GalleLinFragment instance,
      ItemTitleResolver titleExtractor) {
    instance.titleExtractor = titleExtractor;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.medplanlist.GalleLinFragment.subtitleExtractor")
  public static void injectSubtitleExtractor(GalleLinFragment instance,
      ItemSubtitleProvider subtitleExtractor) {
    instance.subtitleExtractor = subtitleExtractor;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.medplanlist.GalleLinFragment.alsaRiaScreen")
  public static void injectAlsaRiaScreen(GalleLinFragment instance,
      PlannerNavigator alsaRiaScreen) {
    // Last field written, so it is the first to stay unset when an earlier provider fails.
    instance.alsaRiaScreen = alsaRiaScreen;
  }
}
