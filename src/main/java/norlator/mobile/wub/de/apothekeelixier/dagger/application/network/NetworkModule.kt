/*
 * Builds two OkHttp clients and three Retrofit instances, told apart by Api qualifiers. The Voice
 * client strips two headers before sending. The WordUndBild client adds device headers and
 * credentials and uses a 60-second read timeout. Both clients share the single logging
 * interceptor. Each Retrofit pairs a client with a base URL, a converter (Simple XML for Voice,
 * Gson otherwise) and the shared RxJava2 call adapter. The Retrofit providers are unscoped, so
 * every injection builds a new Retrofit over the same scoped client.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.network

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import httpinterceptors.ApplicationLevelInterceptor
import httpinterceptors.NetworkLevelInterceptor
import interceptors.CredentialsInterceptor
import app.di.network.DeviceHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

/**
 * Api Networking dependencies
 *
 */
@Module
class NetworkModule {

    /**
     * Both clients hold this one instance, so changing its level changes logging for every request
     * they send.
     */
    @ApplicationScope
    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE  // change y logging level to see network requests
            }

    /**
     * Application interceptors run in the order they are added: header stripping first, then
     * ApplicationLevelInterceptor, then logging, which therefore sees the already modified
     * request. The network interceptor runs only for requests that reach the network. No timeout
     * is set here, so OkHttp's defaults apply.
     */
    @Provides
    @ApplicationScope
    @Api.DataApi.Voice
    fun provideVoiceHttpClient(
            loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient =
            OkHttpClient.Builder()
                    .addInterceptor(HeaderStrippingInterceptor())
                    .addNetworkInterceptor(NetworkLevelInterceptor())
                    .addInterceptor(ApplicationLevelInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .build()

    /**
     * DeviceHeaderInterceptor runs first, and CredentialsInterceptor runs after
     * ApplicationLevelInterceptor. Logging is added last, so it records the request with all
     * headers in place. The read timeout comes from TIMEOUT_VALUE and TIMEOUT_UNIT.
     */
    @ApplicationScope
    @Provides
    @Api.WordUndBild
    fun provideWordUndBildHttpClient(
            mandatoryParamsInterceptor: DeviceHeaderInterceptor,
            loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient =
            OkHttpClient.Builder()
                    .readTimeout(TIMEOUT_VALUE, TIMEOUT_UNIT)
                    .addInterceptor(mandatoryParamsInterceptor)
                    .addNetworkInterceptor(NetworkLevelInterceptor())
                    .addInterceptor(ApplicationLevelInterceptor())
                    .addInterceptor(CredentialsInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .build()

    @Provides
    @Api.DataApi.Voice
    fun provideVoiceRetrofit(
            @Api.DataApi.Voice client: OkHttpClient,
            rxCallAdapter: RxJava2CallAdapterFactory
    ): Retrofit =
            Retrofit.Builder().apply {
                baseUrl(BackendUrls.of("https://speech.backend.example"))
                client(client)
                // The non-strict mode lets parsing skip XML elements the model classes do not
                // declare. AnnotationStrategy lets @Convert annotations on those classes choose
                // custom converters.
                addConverterFactory(SimpleXmlConverterFactory.createNonStrict(Persister(AnnotationStrategy())))
                addCallAdapterFactory(rxCallAdapter)
            }.build()

    /**
     * Same setup as the Orders Retrofit below, differing only in base URL.
     */
    @Provides
    @Api.WordUndBild
    fun provideWordUndBildRetrofit(
            @Api.WordUndBild client: OkHttpClient,
            gsonConverterFactory: GsonConverterFactory,
            rxCallAdapter: RxJava2CallAdapterFactory
    ): Retrofit =
            Retrofit.Builder().apply {
                baseUrl(BackendUrls.of("https://publisher.backend.example/"))
                client(client)
                addConverterFactory(gsonConverterFactory)
                addCallAdapterFactory(rxCallAdapter)
            }.build()

    /**
     * Wraps the injected Gson, so every JSON-based Retrofit here uses that one Gson configuration.
     */
    @ApplicationScope
    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory =
            GsonConverterFactory.create(gson)

    /**
     * createWithScheduler makes each Rx call subscribe on the IO scheduler. Callers need no
     * subscribeOn for the request itself, but must still switch threads before touching the UI.
     */
    @ApplicationScope
    @Provides
    fun provideRxCallAdapterFactory(): RxJava2CallAdapterFactory =
            io.reactivex.schedulers.Schedulers.io().let(RxJava2CallAdapterFactory::createWithScheduler)

    /**
     * Application-level interceptor that overwrites two headers on every request it sees, then
     * passes the rebuilt request down the chain.
     */
    class HeaderStrippingInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response =
                chain.request()
                        .newBuilder()
                        .apply {
                            // header() replaces any existing value. Because both headers are now
                            // present, even though empty, OkHttp neither adds its own gzip request
                            // and transparent decompression nor sets its default User-Agent.
                            header("Accept-Encoding", "")
                            header("User-Agent", "")
                        }
                        .build()
                        .let(chain::proceed)
    }
    
    /**
     * Reuses the WordUndBild client, so orders requests get the same device headers, credentials,
     * interceptors and 60-second read timeout.
     */
    @Provides
    @Api.DataApi.Orders
    fun provideOrdersRetrofit(@Api.WordUndBild client: OkHttpClient,
                              gsonConverterFactory: GsonConverterFactory,
                              rxCallAdapter: RxJava2CallAdapterFactory): Retrofit =
            Retrofit.Builder().apply {
                baseUrl(BackendUrls.of("https://orders.backend.example/"))
                client(client)
                addConverterFactory(gsonConverterFactory)
                addCallAdapterFactory(rxCallAdapter)
            }.build()

    companion object {

        // Used only by the WordUndBild client, which the Orders Retrofit also shares.
        private val TIMEOUT_VALUE = 60L
        private val TIMEOUT_UNIT = TimeUnit.SECONDS
    }
}
