/*
 * Binds ItemDrugManager as the app-wide DrugManager and builds DrugApiService from the WordUndBild
 * Retrofit rather than the V4 data API. It also supplies a named order threshold.
 */
package app.di2

import dagger.Module
import dagger.Provides
import app.drug2.ItemDrugManager
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.endpoints.DrugApiService
import javax.inject.Named
import retrofit2.Retrofit

@Module
class DrugModule {

    @Provides
    @ApplicationScope
    fun provideDrugManager(impl: ItemDrugManager): DrugManager = impl

    @Provides
    @ApplicationScope
    fun provideDrugApiService(@Api.WordUndBild adapter: Retrofit): DrugApiService =
        adapter.create(DrugApiService::class.java)

    /**
     * The return type is inferred as Float, so consumers must inject a Float under exactly this
     * name to receive 0.2.
     */
    @Provides
    @Named("DRUG_INVENTORY_ORDER_THRESHOLD")
    fun provideOrderThreshold() = 0.2f

    companion object
}
