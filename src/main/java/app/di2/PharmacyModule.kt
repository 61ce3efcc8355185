/*
 * Wires the pharmacy features. PharmacySearchService, EmergencyPharmacySearchService and
 * PharmacyLocationsService are all built from the V4 Retrofit, and PharmacyManagerImpl is bound as
 * PharmacyManager. It also provides a Moshi adapter for LocalStorageData, plus values for the
 * LocalStoragePharmaciesCacheFile, LocalStoragePharmaciesCacheLock and PharmacySearchMarkerLimit
 * qualifiers.
 */
package app.di2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.LocalStoragePharmaciesCacheFile
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.LocalStoragePharmaciesCacheLock
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.PharmacySearchMarkerLimit
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.EmergencyPharmacySearchService
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.PharmacySearchService
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.PharmacyLocationsService
import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStorageData
import java.io.File
import java.util.concurrent.locks.ReentrantReadWriteLock
import app.pharmacy2.PharmacyManagerImpl
import retrofit2.Retrofit

@Module
class PharmacyModule {

    /**
     * Application scoped, so every injection site receives the same adapter instance.
     */
    @Provides
    @ApplicationScope
    fun provideLocalStorageDataAdapter(moshi: Moshi): JsonAdapter<LocalStorageData> =
        moshi.adapter(LocalStorageData::class.java)

    @Provides
    @ApplicationScope
    fun providePharmacySearchService(@Api.DataApi.V4 adapter: Retrofit): PharmacySearchService =
        adapter.create(PharmacySearchService::class.java)

    @Provides
    @ApplicationScope
    fun providePharmacyManager(pharmacyManagerImpl: PharmacyManagerImpl): PharmacyManager = pharmacyManagerImpl

    @Provides
    @ApplicationScope
    fun provideEmergencyPharmacySearchService(@Api.DataApi.V4 adapter: Retrofit): EmergencyPharmacySearchService =
        adapter.create(EmergencyPharmacySearchService::class.java)

    /**
     * Returns the app's private files directory itself, not a file inside it.
     */
    @Provides
    @LocalStoragePharmaciesCacheFile
    fun provideCacheFile(app: App): File = app.filesDir

    /**
     * Not scoped, so Dagger creates a new lock for each injection. Only code that holds the same
     * instance actually excludes one another.
     */
    @Provides
    @LocalStoragePharmaciesCacheLock
    fun provideCacheLock(): ReentrantReadWriteLock = ReentrantReadWriteLock()

    @Provides
    @ApplicationScope
    fun providePharmacyLocationsService(@Api.DataApi.V4 retrofit: Retrofit): PharmacyLocationsService =
        retrofit.create(PharmacyLocationsService::class.java)

    /**
     * Inferred as Int and injected as 50 under the PharmacySearchMarkerLimit qualifier.
     */
    @Provides
    @PharmacySearchMarkerLimit
    fun provideSearchMarkerLimit() = 50

}
