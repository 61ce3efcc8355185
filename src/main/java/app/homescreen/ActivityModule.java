/*
 * Supplies HomeScreenStyleRepository instances by combining a downloader, a HomeScreenRepository
 * and an Android Context taken from three providers. The qualifier metadata marks the Context as
 * the ForApplication one, and the scope metadata names ApplicationScope, yet get itself keeps no
 * instance and builds a new repository on each call.
 */
package app.homescreen;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class ActivityModule implements Factory<HomeScreenStyleRepository> {
    /**
     * Yields the DefaultHomeScreenStyleDownloader passed first to the repository, while
     * serviceClientProvider yields the HomeScreenRepository passed second.
     */
    private final Provider<DefaultHomeScreenStyleDownloader> layoutRepositoryProvider;
    private final Provider<HomeScreenRepository> serviceClientProvider;
    private final Provider<Context> contextProvider;

    public ActivityModule(Provider<DefaultHomeScreenStyleDownloader> layoutRepositoryProvider, Provider<HomeScreenRepository> serviceClientProvider, Provider<Context> contextProvider) {this.layoutRepositoryProvider = layoutRepositoryProvider;
        this.serviceClientProvider = serviceClientProvider;
        this.contextProvider = contextProvider;
    }

    public static ActivityModule create(Provider<DefaultHomeScreenStyleDownloader> layoutRepositoryProvider, Provider<HomeScreenRepository> serviceClientProvider, Provider<Context> contextProvider) {
        return new ActivityModule(layoutRepositoryProvider, serviceClientProvider, contextProvider);
    }

    public static HomeScreenStyleRepository newInstance(DefaultHomeScreenStyleDownloader layoutRepository, HomeScreenRepository serviceClient, Context context) {
        return new HomeScreenStyleRepository(layoutRepository, serviceClient, context);
    }

    @Override
    public HomeScreenStyleRepository get() {
        // Each call asks all three providers once, in argument order.
        return newInstance(layoutRepositoryProvider.get(), serviceClientProvider.get(), contextProvider.get());
    }
}
