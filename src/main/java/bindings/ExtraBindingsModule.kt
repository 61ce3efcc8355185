package bindings

import android.app.Application
import dagger.Binds
import dagger.Module
import events.SearchEvent
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.dagger.EventBus
import norlator.mobile.wub.de.apothekeelixier.dagger.LanguageBus
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes

/**
 * The [App] as [Application], and the activity's event processors under the type some of their users ask for.
 */
@Module
abstract class ExtraBindingsModule {

    @Binds
    abstract fun bindApplication(app: App): Application

    @Binds
    @EventBus
    abstract fun bindSearchEventProcessor(
        @EventBus processor: BehaviorProcessor<SearchEvent>
    ): FlowableProcessor<SearchEvent>

    @Binds
    @LanguageBus
    abstract fun bindLanguageProcessor(
        @LanguageBus processor: BehaviorProcessor<ArticleLanguageCodes>
    ): FlowableProcessor<ArticleLanguageCodes>
}
