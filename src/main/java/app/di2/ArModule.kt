/*
 * Dagger module that supplies the AR feature's objects. It builds ArApi from the V4 data API
 * Retrofit and creates the marker matcher from the application context. It also provides a Simple
 * XML Persister, a logging OkHttpClient for downloads and a Moshi adapter for ArConfig.
 */
package app.di2

import android.content.Context
import app.ar.ArMarkerMatcher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.DownloadClient
import norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints.ArApi
import norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints.ArConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import retrofit2.Retrofit

@Module
class ArModule {
    @Provides
    @ApplicationScope
    fun provideArApi(@Api.DataApi.V4 adapter: Retrofit): ArApi =
        adapter.create(ArApi::class.java)

    @Provides
    @ApplicationScope
    fun provideCacheStore(@ForApplication context: Context): ArMarkerMatcher =
        ArMarkerMatcher(context)

    @Provides
    @ApplicationScope
    fun provideSerializer(): Serializer =
        Persister()

    /**
     * Not scoped, so each injection builds a fresh client. That client adds only the shared
     * logging interceptor and keeps OkHttp defaults for everything else.
     */
    @Provides
    @DownloadClient
    fun provideDownloadClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()

    /**
     * Uses the V4-qualified Moshi, so adapters registered on that instance also apply when parsing
     * ArConfig.
     */
    @Provides
    fun provideArConfigAdapter(@Api.DataApi.V4 moshi: Moshi): JsonAdapter<ArConfig> =
        moshi.adapter(ArConfig::class.java)

}
