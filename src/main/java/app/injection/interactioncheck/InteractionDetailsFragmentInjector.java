/*
 * Fills three fields of an InteractionDetailsFragment: the item animator, the subtitle extractor
 * and the view model factory. The constructor and create only store one Dagger provider per field.
 * Each injectMembers call then asks every provider for a value and passes it to the static setter
 * for that field. The setters can also be called on their own to set a single field without a
 * provider.
 */
package app.injection.interactioncheck;

import app.title.DrugSubtitleExtractor;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsFragment;

@DaggerGenerated
@QualifierMetadata
public final class InteractionDetailsFragmentInjector implements MembersInjector<InteractionDetailsFragment> {
  /**
   * Providers are kept instead of values, so each value is fetched at injection time. Whether a
   * get returns a fresh object or a shared one depends on how that binding is scoped, not on this
   * class.
   */
  private final Provider<SimpleItemAnimator> itemAnimatorProvider;

  private final Provider<DrugSubtitleExtractor> subtitleExtractorProvider;

  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public InteractionDetailsFragmentInjector(Provider<SimpleItemAnimator> itemAnimatorProvider,
      Provider<DrugSubtitleExtractor> subtitleExtractorProvider,
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.itemAnimatorProvider = itemAnimatorProvider;
    this.subtitleExtractorProvider = subtitleExtractorProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  /**
   * Works like the constructor but returns the injector as its MembersInjector interface, so
   * callers depend only on that interface.
   */
  public static MembersInjector<InteractionDetailsFragment> create(
      Provider<SimpleItemAnimator> itemAnimatorProvider,
      Provider<DrugSubtitleExtractor> subtitleExtractorProvider,
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new InteractionDetailsFragmentInjector(itemAnimatorProvider, subtitleExtractorProvider, modelFactoryProvider);
  }

  @Override
  public void injectMembers(InteractionDetailsFragment instance) {
    // Providers are queried in this fixed order. If one get throws, the fields set before it stay
    // set, and the later fields keep their previous values.
    injectItemAnimator(instance, itemAnimatorProvider.get());
    injectSubtitleExtractor(instance, subtitleExtractorProvider.get());
    injectModelFactory(instance, modelFactoryProvider.get());
  }
  /**
   * Each setter is a plain field write with no null check. The annotation records, as a string,
   * which field the setter targets.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsFragment.itemAnimator")
  public static void injectItemAnimator(InteractionDetailsFragment instance,
      SimpleItemAnimator itemAnimator) {
    instance.itemAnimator = itemAnimator;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsFragment.subtitleExtractor")
  public static void injectSubtitleExtractor(InteractionDetailsFragment instance,
      DrugSubtitleExtractor subtitleExtractor) {
    instance.subtitleExtractor = subtitleExtractor;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsFragment.modelFactory")
  public static void injectModelFactory(InteractionDetailsFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
