/*
 * Builds the networking objects for the V4 data API under one qualifier: a Moshi instance with
 * custom adapters feeds a lenient converter factory, and Retrofit combines that factory with an
 * intercepted OkHttpClient and an RxJava2 call adapter. Picasso gets its own OkHttpClient with a
 * partly different interceptor chain. Every provider except the Moshi one is application-scoped,
 * so Dagger builds it once per scope, while Moshi is built anew wherever it is requested.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.network

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import app.di.network.AvoCredentials
import app.di.network.DateJsonAdapter
import app.di.network.FormatHeaderInterceptor
import app.di.network.UpperCaseHeaderInterceptor
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints.ForceStringToDoubleAdapter
import okhttp3.OkHttpClient
import httpextras.RequestInterceptor
import java.util.Date
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule2 {

    /**
     * OkHttp runs application interceptors in the order they are added, so the logging
     * interceptor, added last, sees each request after the three before it have acted on it.
     */
    @Provides
    @ApplicationScope
    @Api.DataApi.V4
    fun provideHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        mandatoryParamsInterceptor: UpperCaseHeaderInterceptor
    ) =
        OkHttpClient.Builder()
            .addInterceptor(mandatoryParamsInterceptor)
            .addInterceptor(RequestInterceptor())
            .addInterceptor(AvoCredentials())
            .addInterceptor(loggingInterceptor)
            .build()

    @Provides
    @ApplicationScope
    @Api.DataApi.V4
    fun provideConverterFactory(
        @Api.DataApi.V4 moshi: Moshi
    ): Converter.Factory {
        // Lenient mode lets the underlying JsonReader accept JSON that does not strictly follow
        // the specification.
        return MoshiConverterFactory.create(moshi).asLenient()
    }

    @Provides
    @ApplicationScope
    @Api.DataApi.V4
    fun provideRetrofit(
        @Api.DataApi.V4 httpClient: OkHttpClient,
        @Api.DataApi.V4 converterFactory: Converter.Factory,
        rxCallAdapter: RxJava2CallAdapterFactory
    ): Retrofit {
        // The string passed to BackendUrls.of ends in a slash; Retrofit rejects a base URL whose
        // path does not.
        return Retrofit.Builder()
            .baseUrl(BackendUrls.of("https://dataapi.example/avo/v4/"))
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(rxCallAdapter)
            .build()
    }

    @Provides
    @Api.DataApi.V4
    fun provideMoshi(
        dateAdapter: DateJsonAdapter
    ): Moshi {
        // Moshi consults adapters in the order they are added, so the three custom adapters take
        // precedence over KotlinJsonAdapterFactory for the types they handle.
        return Moshi.Builder()
            .add(ForceStringToDoubleAdapter)
            .add(NULL_TO_EMPTY_STRING_ADAPTER)
            .add(NULL_TO_EMPTY_DEFAULT_DOUBLE_ZERO)
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, dateAdapter)
            .build()
    }

    @Provides
    @ApplicationScope
    @Api.DataApi.V4
    fun providePicasso(
        @ForApplication context: Context,
        okHttpParamsInterceptor: FormatHeaderInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): Picasso {
        // Unlike the V4 client, this one leaves out UpperCaseHeaderInterceptor and
        // RequestInterceptor and adds FormatHeaderInterceptor instead, while still logging last.
        return Picasso.Builder(context)
            .downloader(
                OkHttp3Downloader(
                    OkHttpClient.Builder()
                        .addInterceptor(AvoCredentials())
                        .addInterceptor(okHttpParamsInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .build()
                )
            )
            .build()
    }

    companion object
}
