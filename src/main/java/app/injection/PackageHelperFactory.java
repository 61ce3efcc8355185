/*
 * Builds a ResolvablePhoneIntentMaybe from a PackageManager and a CreatePhoneIntentSingle, both
 * supplied through Providers that the constructor only stores. In this package RepositoryFactory
 * is the factory that builds a CreatePhoneIntentSingle from IntentActions, so resolving this
 * binding can lead through that factory as well.
 */
package app.injection;

import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@ScopeMetadata
public final class PackageHelperFactory implements Factory<ResolvablePhoneIntentMaybe> {
    private final Provider<PackageManager> packageManagerProvider;

    private final Provider<CreatePhoneIntentSingle> holderProvider;

    public PackageHelperFactory(Provider<PackageManager> packageManagerProvider,
            Provider<CreatePhoneIntentSingle> holderProvider) {
        this.packageManagerProvider = packageManagerProvider;
        this.holderProvider = holderProvider;
    }

    public static PackageHelperFactory create(Provider<PackageManager> packageManagerProvider,
            Provider<CreatePhoneIntentSingle> holderProvider) {
        return new PackageHelperFactory(packageManagerProvider, holderProvider);
    }

    public static ResolvablePhoneIntentMaybe newInstance(PackageManager packageManager,
            CreatePhoneIntentSingle holder) {
        // Here the PackageManager comes first, matching the ResolvablePhoneIntentMaybe
        // constructor, unlike the argument order in ActivityHelperFactory.
        return new ResolvablePhoneIntentMaybe(packageManager, holder);
    }

    @Override
    public ResolvablePhoneIntentMaybe get() {
        // Fresh values are fetched from both providers on each call, and the result is not kept.
        return newInstance(packageManagerProvider.get(), holderProvider.get());
    }
}
