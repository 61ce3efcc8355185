/*
 * Fills the five injectable fields of a BaseDrugListFragment from Dagger providers. The
 * constructor, usually reached through create, stores one Provider per field. injectMembers then
 * calls get on each provider once and passes the value to the matching static inject method, which
 * writes it straight into the fragment's field. The static methods also work alone, for assigning
 * a single field without the stored providers.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root;

import app.bravadex.OutOfDistributionDialog;
import app.title.ItemNoteProvider;
import app.title.ItemSubtitleProvider;
import app.title.ItemTitleResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseDrugListFragment_MembersInjector implements MembersInjector<BaseDrugListFragment> {
  /**
   * Providers are kept for the injector's lifetime, so each injectMembers call asks them again;
   * whether a call yields a new object or a shared one depends on how the binding is scoped.
   */
  private final Provider<androidx.recyclerview.widget.SimpleItemAnimator> itemAnimatorProvider;
  /**
   * Supplies an ItemNoteProvider even though it fills the field named headingExtractor; the field
   * name, not the type, links it to injectHeadingExtractor.
   */
  private final Provider<ItemNoteProvider> headingExtractorProvider;
  private final Provider<ItemSubtitleProvider> subtitleExtractorProvider;
  private final Provider<ItemTitleResolver> titleExtractorProvider;
  private final Provider<OutOfDistributionDialog> outOfDistributionScreenProvider;

  public BaseDrugListFragment_MembersInjector(Provider<androidx.recyclerview.widget.SimpleItemAnimator> itemAnimatorProvider,
      Provider<ItemNoteProvider> headingExtractorProvider,
      Provider<ItemSubtitleProvider> subtitleExtractorProvider,
      Provider<ItemTitleResolver> titleExtractorProvider,
      Provider<OutOfDistributionDialog> outOfDistributionScreenProvider) {
    this.itemAnimatorProvider = itemAnimatorProvider;
    this.headingExtractorProvider = headingExtractorProvider;
    this.subtitleExtractorProvider = subtitleExtractorProvider;
    this.titleExtractorProvider = titleExtractorProvider;
    this.outOfDistributionScreenProvider = outOfDistributionScreenProvider;
  }

  /**
   * Just wraps the constructor; the arguments must come in the same order as the constructor's
   * parameters, because all five are plain Provider values and the compiler catches a swap only
   * where the type arguments differ.
   */
  public static MembersInjector<BaseDrugListFragment> create(Provider<androidx.recyclerview.widget.SimpleItemAnimator> itemAnimatorProvider,
      Provider<ItemNoteProvider> headingExtractorProvider,
      Provider<ItemSubtitleProvider> subtitleExtractorProvider,
      Provider<ItemTitleResolver> titleExtractorProvider,
      Provider<OutOfDistributionDialog> outOfDistributionScreenProvider) {
    return new BaseDrugListFragment_MembersInjector(itemAnimatorProvider, headingExtractorProvider, subtitleExtractorProvider, titleExtractorProvider, outOfDistributionScreenProvider);
  }

  @Override
  public void injectMembers(BaseDrugListFragment instance) {
    // Fields are assigned in a fixed order with no rollback, so if the third provider throws, the
    // first two fields stay set and the last three stay untouched.
    injectItemAnimator(instance, itemAnimatorProvider.get());
    injectHeadingExtractor(instance, headingExtractorProvider.get());
    injectSubtitleExtractor(instance, subtitleExtractorProvider.get());
    injectTitleExtractor(instance, titleExtractorProvider.get());
    injectOutOfDistributionScreen(instance, outOfDistributionScreenProvider.get());
  }

  /**
   * Records the fully qualified field this method writes, which ties the method to its target
   * field.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.itemAnimator")
  public static void injectItemAnimator(BaseDrugListFragment instance,
      androidx.recyclerview.widget.SimpleItemAnimator itemAnimator) {
    // Assigns directly with no null check, so the fragment field must not be private and a null
    // from a provider is stored as is.
    instance.itemAnimator = itemAnimator;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.headingExtractor")
  public static void injectHeadingExtractor(BaseDrugListFragment instance,
      ItemNoteProvider headingExtractor) {
    instance.headingExtractor = headingExtractor;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.subtitleExtractor")
  public static void injectSubtitleExtractor(BaseDrugListFragment instance,
      ItemSubtitleProvider subtitleExtractor) {
    instance.subtitleExtractor = subtitleExtractor;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.titleExtractor")
  public static void injectTitleExtractor(BaseDrugListFragment instance,
      ItemTitleResolver titleExtractor) {
    instance.titleExtractor = titleExtractor;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.outOfDistributionScreen")
  public static void injectOutOfDistributionScreen(BaseDrugListFragment instance,
      OutOfDistributionDialog outOfDistributionScreen) {
    instance.outOfDistributionScreen = outOfDistributionScreen;
  }
}
