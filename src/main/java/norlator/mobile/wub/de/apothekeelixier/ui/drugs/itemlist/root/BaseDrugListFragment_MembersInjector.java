/*
 * Static setters write dependency values into five fields of a BaseDrugListFragment, one setter
 * per field. Each setter carries the fully qualified name of the field it fills in an
 * InjectedFieldSignature annotation, which ties the method to its target field. Every setter
 * assigns the field directly, so the fields must be reachable from this package.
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

@DaggerGenerated
@QualifierMetadata
public final class BaseDrugListFragment_MembersInjector implements MembersInjector<BaseDrugListFragment> {
  /**
   * Overwrites any earlier animator. There is no null check, so a null argument is stored as
   * given.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.itemAnimator")
  public static void injectItemAnimator(BaseDrugListFragment instance,
      androidx.recyclerview.widget.SimpleItemAnimator itemAnimator) {
    instance.itemAnimator = itemAnimator;
  }

  /**
   * Stores an ItemNoteProvider in the field named headingExtractor. When tracing reads, search by
   * that field name, not by the type.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.headingExtractor")
  public static void injectHeadingExtractor(BaseDrugListFragment instance,
      ItemNoteProvider headingExtractor) {
    instance.headingExtractor = headingExtractor;
  }

  /**
   * Plain assignment of the ItemSubtitleProvider. A later call replaces the value set by an
   * earlier one.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.subtitleExtractor")
  public static void injectSubtitleExtractor(BaseDrugListFragment instance,
      ItemSubtitleProvider subtitleExtractor) {
    instance.subtitleExtractor = subtitleExtractor;
  }

  /**
   * Stores the ItemTitleResolver in titleExtractor without any check on the argument.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.titleExtractor")
  public static void injectTitleExtractor(BaseDrugListFragment instance,
      ItemTitleResolver titleExtractor) {
    instance.titleExtractor = titleExtractor;
  }

  /**
   * Stores the OutOfDistributionDialog in the outOfDistributionScreen field.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment.outOfDistributionScreen")
  public static void injectOutOfDistributionScreen(BaseDrugListFragment instance,
      OutOfDistributionDialog outOfDistributionScreen) {
    instance.outOfDistributionScreen = outOfDistributionScreen;
  }
}
