/*
 * Exposes IxtaNoService as one application-scoped instance generated by Retrofit from the V4 data
 * API adapter, so its calls use that adapter's base URL and configuration.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.ixtano.endpoints.IxtaNoService
import retrofit2.Retrofit

@Module
class IxtaNoModule {
    @Provides
    @ApplicationScope
    fun provideIxtaNoService(
            @Api.DataApi.V4 adapter: Retrofit
    ): IxtaNoService {
        return adapter.create(IxtaNoService::class.java)
    }
}
