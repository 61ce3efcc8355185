/*
 * Sets the two injectable fields of a RatingDialogFragment: ratingManager receives an
 * UpdateChecker and intentActions receives an ActivityHelper. injectMembers resolves each provider
 * and calls the matching static method, which performs a plain assignment.
 */
package rating;

import app.torvania.support.ActivityHelper;
import app.update.UpdateChecker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RatingDialogFragmentMembersInjector implements MembersInjector<RatingDialogFragment> {
  /**
   * The provider names follow the fragment's field names rather than the injected types:
   * ratingManagerProvider yields an UpdateChecker and intentActionsProvider yields an
   * ActivityHelper.
   */
  private final Provider<UpdateChecker> ratingManagerProvider;

  private final Provider<ActivityHelper> intentActionsProvider;

  public RatingDialogFragmentMembersInjector(Provider<UpdateChecker> ratingManagerProvider,
      Provider<ActivityHelper> intentActionsProvider) {
    this.ratingManagerProvider = ratingManagerProvider;
    this.intentActionsProvider = intentActionsProvider;
  }

  @Override
  public void injectMembers(RatingDialogFragment instance) {
    // ratingManager is assigned before intentActions. If the first provider throws, neither field
    // is set; if the second throws, only ratingManager is.
    injectRatingManager(instance, ratingManagerProvider.get());
    injectIntentActions(instance, intentActionsProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.rating.RatingDialogFragment.ratingManager")
  public static void injectRatingManager(RatingDialogFragment instance,
      UpdateChecker ratingManager) {
    instance.ratingManager = ratingManager;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.rating.RatingDialogFragment.intentActions")
  public static void injectIntentActions(RatingDialogFragment instance,
      ActivityHelper intentActions) {
    instance.intentActions = intentActions;
  }
}
