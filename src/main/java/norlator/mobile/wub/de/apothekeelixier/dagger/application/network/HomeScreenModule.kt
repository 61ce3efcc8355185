/*
 * Supplies the home-screen layout API and the style downloader as one instance each per
 * application component.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.network

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.HomeScreenStyleDownloader
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.endpoints.LayoutStorageApi
import app.homescreen.DefaultHomeScreenStyleDownloader
import retrofit2.Retrofit

@Module
class HomeScreenModule {

    /**
     * Creates the LayoutStorageApi proxy from the Retrofit qualified as Api.DataApi.V4. That
     * Retrofit must be bound somewhere in the graph, or the component fails to compile. The proxy
     * inherits its base URL and converters from that Retrofit.
     */
    @ApplicationScope
    @Provides
    fun provideLayoutStorageApi(@Api.DataApi.V4 retrofit: Retrofit): LayoutStorageApi =
            retrofit.create(LayoutStorageApi::class.java)

    /**
     * Binds the interface to DefaultHomeScreenStyleDownloader, which Dagger must be able to
     * construct.
     */
    @ApplicationScope
    @Provides
    fun provideHomeScreenStyleDownloader(downloader: DefaultHomeScreenStyleDownloader): HomeScreenStyleDownloader =
            downloader
}
