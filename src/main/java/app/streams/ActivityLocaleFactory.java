/*
 * Supplies LocationPermissionStream objects to the injection graph by passing a Context from a
 * provider to the LocationPermissionStream constructor.
 */
package app.streams;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records ForActivity as the qualifier on the Context dependency, so a
 * Context bound under that qualifier is required.
 */
@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@DaggerGenerated
public final class ActivityLocaleFactory implements Factory<LocationPermissionStream> {
  private final Provider<Context> contextProvider;

  public ActivityLocaleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context anew and returns a new LocationPermissionStream; this factory
   * keeps no instance between calls.
   */
  @Override
  public LocationPermissionStream get() {
    return newInstance(contextProvider.get());
  }

  public static ActivityLocaleFactory create(Provider<Context> contextProvider) {
    return new ActivityLocaleFactory(contextProvider);
  }

  public static LocationPermissionStream newInstance(Context context) {
    return new LocationPermissionStream(context);
  }
}
