/*
 * Builds DefaultHomeScreenStyleDownloader objects for dependency injection from five providers
 * held in fields. The constructor or create stores the providers, and get pulls one value from
 * each and hands them, in constructor order, to newInstance, which calls the downloader's
 * constructor. No instance is cached here, so every get call yields a new downloader.
 */
package app.homescreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.endpoints.LayoutStorageApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AbstractSecurityPresenter implements Factory<DefaultHomeScreenStyleDownloader> {

    /**
     * Each provider field is read only in get. Its declared type, not its name, tells which
     * downloader argument it supplies: this one yields the HomeScreenFilesProvider passed first.
     */
    private final Provider<HomeScreenFilesProvider> contextHolderProvider;
    private final Provider<LayoutStorageApi> layoutStorageApiProvider;
    private final Provider<UnzipStyleFunction> zipStoreProvider;
    private final Provider<ZipResponseWriter> configDefaultsProvider;
    private final Provider<TimestampProvider> emptyDependencyProvider;

    public AbstractSecurityPresenter(Provider<HomeScreenFilesProvider> contextHolderProvider, Provider<LayoutStorageApi> layoutStorageApiProvider, Provider<UnzipStyleFunction> zipStoreProvider, Provider<ZipResponseWriter> configDefaultsProvider, Provider<TimestampProvider> emptyDependencyProvider) {this.contextHolderProvider = contextHolderProvider;
        this.layoutStorageApiProvider = layoutStorageApiProvider;
        this.zipStoreProvider = zipStoreProvider;
        this.configDefaultsProvider = configDefaultsProvider;
        this.emptyDependencyProvider = emptyDependencyProvider;
    }

    public static AbstractSecurityPresenter create(Provider<HomeScreenFilesProvider> contextHolderProvider, Provider<LayoutStorageApi> layoutStorageApiProvider, Provider<UnzipStyleFunction> zipStoreProvider, Provider<ZipResponseWriter> configDefaultsProvider, Provider<TimestampProvider> emptyDependencyProvider) {
        return new AbstractSecurityPresenter(contextHolderProvider, layoutStorageApiProvider, zipStoreProvider, configDefaultsProvider, emptyDependencyProvider);
    }

    /**
     * Lets a caller that already holds all five dependencies build a downloader without providers;
     * the argument order must match the downloader constructor.
     */
    public static DefaultHomeScreenStyleDownloader newInstance(HomeScreenFilesProvider contextHolder, LayoutStorageApi layoutStorageApi, UnzipStyleFunction zipStore, ZipResponseWriter configDefaults, TimestampProvider emptyDependency) {
        return new DefaultHomeScreenStyleDownloader(contextHolder, layoutStorageApi, zipStore, configDefaults, emptyDependency);
    }

    @Override
    public DefaultHomeScreenStyleDownloader get() {
        // Java evaluates arguments left to right, so the providers are asked in field order, each
        // once per call.
        return newInstance(contextHolderProvider.get(), layoutStorageApiProvider.get(), zipStoreProvider.get(), configDefaultsProvider.get(), emptyDependencyProvider.get());
    }
}
