/*
 * Exposes InteractionHandler as the app-wide InteractionManager and creates InteractionService
 * from the WordUndBild Retrofit. Interaction calls therefore use that adapter's base URL and
 * converters, not those of the V4 data API.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.endpoints.InteractionService
import interaction.factories.InteractionHandler
import retrofit2.Retrofit

@Module
class InteractionModule {
    @Provides
    @ApplicationScope
    fun provideInteractionManager(interactionManager: InteractionHandler): InteractionManager = interactionManager

    @Provides
    @ApplicationScope
    fun provideInteractionService(@Api.WordUndBild adapter: Retrofit): InteractionService =
        adapter.create(InteractionService::class.java)
}
