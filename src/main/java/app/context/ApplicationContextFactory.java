/*
 * Builds a TrackingPreferences from an Android Context, and fetches the Context from the stored
 * provider only when get() runs. The class metadata names an application scope, but get() itself
 * makes a new instance on every call. Any reuse across calls has to come from whatever wraps this
 * factory.
 */
package app.context;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<TrackingPreferences> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static TrackingPreferences newInstance(Context context) {
    return new TrackingPreferences(context);
  }

  @Override
  public TrackingPreferences get() {
    return newInstance(contextProvider.get());
  }
}
