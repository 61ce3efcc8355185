/*
 * Wires customer cooperation data once per application component. Moshi yields a JSON adapter for
 * CustomerCooperationsInfo, which is combined with the AssetManager to build CustomerCooperations.
 * The repository is then built from that data and a CooperationParser created on the application
 * context.
 */
package app.di2

import android.app.Application
import android.content.res.AssetManager
import app.cooperation.CooperationParser
import app.cooperation.CooperationThemeRepository
import app.cooperation.CustomerCooperations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.cooperations.CustomerCooperationsInfo

@Module
class CustomerCooperationsModule {

    @Provides
    @ApplicationScope
    fun provideCustomerCooperationsRepository(parser: CooperationParser, customerCooperationsInfoAdapter: JsonAdapter<CustomerCooperationsInfo>, customerCooperationInfo: CustomerCooperations): CooperationThemeRepository {
        return CooperationThemeRepository(parser, customerCooperationInfo)
    }

    @Provides
    @ApplicationScope
    fun provideCustomerCooperationsInfoAdapter(moshi: Moshi): JsonAdapter<CustomerCooperationsInfo> {
        return moshi.adapter(CustomerCooperationsInfo::class.java)
    }

    @Provides
    @ApplicationScope
    fun provideCustomerCooperationsParser(application: Application): CooperationParser {
        // Using the application context keeps this application-scoped parser from holding a
        // reference to any activity.
        return CooperationParser(application.applicationContext)
    }

    @Provides
    @ApplicationScope
    fun provideCustomerCooperationsAssetSource(customerCooperationsInfoAdapter: JsonAdapter<CustomerCooperationsInfo>, assetsManager: AssetManager): CustomerCooperations {
        // Because its provider is scoped, this is the same adapter instance that every other
        // consumer of JsonAdapter<CustomerCooperationsInfo> receives.
        return CustomerCooperations(customerCooperationsInfoAdapter, assetsManager)
    }
}
