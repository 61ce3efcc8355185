/*
 * Builds an ArticlePositionTracker from a Context for Dagger: get() pulls a Context from the
 * stored provider and hands it to newInstance, which calls the tracker's constructor. The metadata
 * ties the binding to an activity scope and a ForActivity qualifier.
 */
package app.factory.activity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@DaggerGenerated
public final class ActivityContextFactory implements Factory<ArticlePositionTracker> {
  private final Provider<Context> contextProvider;

  public ActivityContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticlePositionTracker get() {
    // This factory keeps no tracker of its own, so every get() builds a new one from a freshly
    // requested Context.
    return newInstance(contextProvider.get());
  }

  public static ActivityContextFactory create(Provider<Context> contextProvider) {
    return new ActivityContextFactory(contextProvider);
  }

  public static ArticlePositionTracker newInstance(Context context) {
    return new ArticlePositionTracker(context);
  }
}
