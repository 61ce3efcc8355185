/*
 * Exposes SimpleContentService as one application-scoped instance that Retrofit generates from the
 * V4 data API adapter. Its requests use that adapter's base URL, converters and HTTP client.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.simple.endpoints.SimpleContentService
import retrofit2.Retrofit

@Module
class SimpleContentModule {

    @Provides
    @ApplicationScope
    fun provideSimpleContentService(
            @Api.DataApi.V4 adapter: Retrofit
    ): SimpleContentService {
        return adapter.create(SimpleContentService::class.java)
    }
}
