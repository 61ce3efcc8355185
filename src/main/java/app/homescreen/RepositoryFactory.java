/*
 * Creates WidgetImageResolver objects that combine an AssetImageResolver with a
 * MarkerImageResolver. The two providers are stored at construction and each is queried once per
 * get, asset resolver first, before newInstance calls the WidgetImageResolver constructor with
 * both.
 */
package app.homescreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryFactory implements Factory<WidgetImageResolver> {
    private final Provider<AssetImageResolver> assetReaderProvider;
    /**
     * Supplies the MarkerImageResolver, passed second as combinedSource.
     */
    private final Provider<MarkerImageResolver> combinedSourceProvider;

    public RepositoryFactory(Provider<AssetImageResolver> assetReaderProvider, Provider<MarkerImageResolver> combinedSourceProvider) {this.assetReaderProvider = assetReaderProvider;
        this.combinedSourceProvider = combinedSourceProvider;
    }

    public static RepositoryFactory create(Provider<AssetImageResolver> assetReaderProvider, Provider<MarkerImageResolver> combinedSourceProvider) {
        return new RepositoryFactory(assetReaderProvider, combinedSourceProvider);
    }

    public static WidgetImageResolver newInstance(AssetImageResolver assetReader, MarkerImageResolver combinedSource) {
        return new WidgetImageResolver(assetReader, combinedSource);
    }

    @Override
    public WidgetImageResolver get() {
        // A new WidgetImageResolver results from every call, since this class keeps no instance.
        return newInstance(assetReaderProvider.get(), combinedSourceProvider.get());
    }
}
