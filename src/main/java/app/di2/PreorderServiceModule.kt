/*
 * Binds PreorderManager to PreorderManagerImpl and creates PreorderService, both once per
 * application component. Unlike the content services, which use the V4 adapter, the service is
 * built from the Orders API adapter, so its requests go to that adapter's base URL.
 */
package app.di2

import app.identity.PreorderManagerImpl
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.endpoints.PreorderService
import retrofit2.Retrofit

@Module
class PreorderServiceModule {
    @Provides
    @ApplicationScope
    fun providePreorderManager(preorderManager: PreorderManagerImpl): PreorderManager {
        // Scoping this binding means every PreorderManager consumer shares one implementation
        // instance.
        return preorderManager
    }

    @Provides
    @ApplicationScope
    fun providePreorderService(
            @Api.DataApi.Orders adapter: Retrofit
    ): PreorderService {
        return adapter.create(PreorderService::class.java)
    }
}
