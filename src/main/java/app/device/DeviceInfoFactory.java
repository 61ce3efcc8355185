/*
 * Builds a RatingVariantSelector for Dagger from an UpdateChecker and a DeviceType, each held
 * behind its own Provider. The constructor and create only store the providers, so nothing is
 * resolved until get runs. Each get asks both providers for a value and passes them to
 * newInstance, so nothing is cached here.
 */
package app.device;

import app.update.UpdateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceInfoFactory implements Factory<RatingVariantSelector> {
    private final Provider<UpdateChecker> storageProvider;

    private final Provider<DeviceType> deviceTypeProvider;

    public DeviceInfoFactory(Provider<UpdateChecker> storageProvider,
            Provider<DeviceType> deviceTypeProvider) {
        this.storageProvider = storageProvider;
        this.deviceTypeProvider = deviceTypeProvider;
    }

    public static DeviceInfoFactory create(Provider<UpdateChecker> storageProvider,
            Provider<DeviceType> deviceTypeProvider) {
        return new DeviceInfoFactory(storageProvider, deviceTypeProvider);
    }

    public static RatingVariantSelector newInstance(UpdateChecker storage, DeviceType deviceType) {
        return new RatingVariantSelector(storage, deviceType);
    }

    @Override
    public RatingVariantSelector get() {
        // The storage value is fetched before the device type, in the same order as the
        // RatingVariantSelector constructor takes them.
        return newInstance(storageProvider.get(), deviceTypeProvider.get());
    }
}
