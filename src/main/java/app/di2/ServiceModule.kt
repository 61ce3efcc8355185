/*
 * Dagger module that builds the special-offers and dynamic-texts Retrofit service interfaces from
 * the adapter qualified as @Api.DataApi.V4, each as one application-scoped instance.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.business.DynamicTextsService
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints.SpecialOffersService
import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    @ApplicationScope
    fun provideSpecialOffersService(@Api.DataApi.V4 adapter: Retrofit): SpecialOffersService {
        // Retrofit.create generates the implementation from the interface's annotated methods.
        return adapter.create(SpecialOffersService::class.java)
    }

    @Provides
    @ApplicationScope
    fun provideDynamicTextsService(@Api.DataApi.V4 adapter: Retrofit): DynamicTextsService = adapter.create(DynamicTextsService::class.java)

}
