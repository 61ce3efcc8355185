/*
 * A Dagger factory that creates an AutostartPermissionStore from a Context, its only dependency;
 * the metadata names the ForApplication qualifier.
 */
package app.specialpermissions;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<AutostartPermissionStore> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutostartPermissionStore get() {
    // Each call builds a new store, the type that ManufacturerInfoFactory consumes through its
    // first provider.
    return newInstance(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static AutostartPermissionStore newInstance(Context context) {
    return new AutostartPermissionStore(context);
  }
}
