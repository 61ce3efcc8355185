/*
 * Dagger factory for ActivityHelper, built from an activity-qualified Context. The scope metadata
 * names the activity scope, but get itself makes a new ActivityHelper on every call. Keeping one
 * per activity is left to whatever component wraps this factory, and newInstance builds one
 * directly from a given Context.
 */
package app.torvania.support;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityContextFactory implements Factory<ActivityHelper> {
  private final Provider<Context> contextProvider;

  public ActivityContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ActivityContextFactory create(Provider<Context> contextProvider) {
    return new ActivityContextFactory(contextProvider);
  }

  public static ActivityHelper newInstance(Context context) {
    return new ActivityHelper(context);
  }
}
