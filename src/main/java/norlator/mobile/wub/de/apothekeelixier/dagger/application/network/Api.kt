/*
 * Groups qualifiers as nested annotations so same-typed bindings stay apart. In NetworkModule,
 * OkHttpClient and Retrofit instances are told apart as Api.WordUndBild, Api.DataApi.Voice or
 * Api.DataApi.Orders, and HomeScreenModule requests Api.DataApi.V4.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.network

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Api {

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class WordUndBild

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DataApi {

        @Qualifier
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Voice

        @Qualifier
        @Retention(AnnotationRetention.RUNTIME)
        annotation class V4

        @Qualifier
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Orders
    }
}
