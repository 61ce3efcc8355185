/*
 * A Dagger factory that builds a MideDexCameraFactory from a Context; the metadata names the
 * ForActivity qualifier.
 */
package app.midedex;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@DaggerGenerated
public final class ActivityContextFactory implements Factory<MideDexCameraFactory> {
  private final Provider<Context> contextProvider;

  public ActivityContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MideDexCameraFactory get() {
    // Each call resolves the Context from the provider and builds a new instance; nothing is
    // cached here.
    return newInstance(contextProvider.get());
  }

  public static ActivityContextFactory create(Provider<Context> contextProvider) {
    return new ActivityContextFactory(contextProvider);
  }

  public static MideDexCameraFactory newInstance(Context context) {
    return new MideDexCameraFactory(context);
  }
}
