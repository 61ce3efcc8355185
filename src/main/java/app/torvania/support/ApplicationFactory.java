/*
 * Dagger factory for DeviceTypeDetector, which needs the Application itself rather than a
 * qualified Context, as its empty qualifier metadata shows. Each get fetches the Application and
 * builds a new detector. Enforcing the application scope it records is left to the component that
 * wraps this factory.
 */
package app.torvania.support;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationFactory implements Factory<DeviceTypeDetector> {
  private final Provider<Application> applicationProvider;

  public ApplicationFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceTypeDetector get() {
    return newInstance(applicationProvider.get());
  }

  public static ApplicationFactory create(Provider<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }

  public static DeviceTypeDetector newInstance(Application application) {
    return new DeviceTypeDetector(application);
  }
}
