/*
 * Supports field injection for IssueActivityV2 by writing an IssueReader into the activity's
 * issueView field through the static injectIssueView. injectMembers performs no assignment of its
 * own, so a caller relying on it alone leaves issueView unset.
 */
package app.inject.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.issue.IssueActivityV2;

import app.issue2.IssueReader;

@QualifierMetadata
@DaggerGenerated
public final class IssueActivityV2_MembersInjector implements MembersInjector<IssueActivityV2> {
  @Override
  public void injectMembers(IssueActivityV2 instance) {
    // The field is set through injectIssueView.
  }

  /**
   * Assigns the field directly, so issueView must be public, since this class lives in another
   * package; the value is stored exactly as given, null included.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.issue.IssueActivityV2.issueView")
  public static void injectIssueView(IssueActivityV2 instance, IssueReader issueView) {
    instance.issueView = issueView;
  }
}
