/*
 * Exposes VoiceManagerImpl as the app-wide VoiceManager and creates VoiceService from the Retrofit
 * qualified as Api.DataApi.Voice. Voice calls therefore use that adapter's base URL and converters
 * instead of the V4 data API's.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManager
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManagerImpl
import norlator.mobile.wub.de.apothekeelixier.modules.voice.endpoints.VoiceService
import retrofit2.Retrofit

@Module
class VoiceModule {
    @Provides
    @ApplicationScope
    fun provideVoiceManager(voiceManager: VoiceManagerImpl): VoiceManager = voiceManager

    @Provides
    @ApplicationScope
    fun provideVoiceService(@Api.DataApi.Voice adapter: Retrofit): VoiceService =
        adapter.create(VoiceService::class.java)
}
