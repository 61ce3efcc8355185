/*
 * Exposes MagazinesService as one application-scoped instance that Retrofit creates from the V4
 * data API adapter, sharing that adapter's base URL and configuration.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.magazines.endpoints.MagazinesService
import retrofit2.Retrofit

@Module
class MagazinesModule {

    @Provides
    @ApplicationScope
    fun provideMagazinesService(
            @Api.DataApi.V4 adapter: Retrofit
    ): MagazinesService {
        return adapter.create(MagazinesService::class.java)
    }
}
