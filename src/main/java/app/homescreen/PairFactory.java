/*
 * Assembles MarkerImageResolver objects from the HomeScreenStyleRepository and FileExistsChecker
 * supplied by two providers. get asks each provider once, repository first, and passes both to
 * newInstance; nothing is cached, so each call yields a new resolver.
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
public final class PairFactory implements Factory<MarkerImageResolver> {
    private final Provider<HomeScreenStyleRepository> dataStoreProvider;
    /**
     * Supplies the FileExistsChecker that is passed second, as fileChecker, to the resolver.
     */
    private final Provider<FileExistsChecker> defaultDependencyProvider;

    public PairFactory(Provider<HomeScreenStyleRepository> dataStoreProvider, Provider<FileExistsChecker> defaultDependencyProvider) {this.dataStoreProvider = dataStoreProvider;
        this.defaultDependencyProvider = defaultDependencyProvider;
    }

    public static PairFactory create(Provider<HomeScreenStyleRepository> dataStoreProvider, Provider<FileExistsChecker> defaultDependencyProvider) {
        return new PairFactory(dataStoreProvider, defaultDependencyProvider);
    }

    /**
     * Takes ready dependencies for callers that bypass the providers.
     */
    public static MarkerImageResolver newInstance(HomeScreenStyleRepository dataStore, FileExistsChecker fileChecker) {
        return new MarkerImageResolver(dataStore, fileChecker);
    }

    @Override
    public MarkerImageResolver get() {
        return newInstance(dataStoreProvider.get(), defaultDependencyProvider.get());
    }
}
