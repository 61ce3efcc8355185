/*
 * Wraps one AssetManager provider and turns each value it returns into a new AssetImageResolver,
 * either through get or directly via newInstance.
 */
package app.homescreen;

import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AssetManagerFactory implements Factory<AssetImageResolver> {
    private final Provider<AssetManager> assetManagerProvider;

    public AssetManagerFactory(Provider<AssetManager> assetManagerProvider) {this.assetManagerProvider = assetManagerProvider;}

    public static AssetManagerFactory create(Provider<AssetManager> assetManagerProvider) {
        return new AssetManagerFactory(assetManagerProvider);
    }

    public static AssetImageResolver newInstance(AssetManager assetManager) {
        return new AssetImageResolver(assetManager);
    }

    @Override
    public AssetImageResolver get() {
        // The AssetManager is requested afresh on every call, so the resolver gets whatever that
        // provider currently returns.
        return newInstance(assetManagerProvider.get());
    }
}
