package app.di

import app.di2.DeveloperToolboxModule
import app.pin.dialog.PinEnterDialog
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import events.SearchEvent
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import norlator.mobile.wub.de.apothekeelixier.dagger.EventBus
import norlator.mobile.wub.de.apothekeelixier.dagger.LanguageBus
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternEnterDialogFragment

/**
 * What every activity has: the injectors of the app lock's dialogs, which any activity may show when it comes
 * to the foreground, the activity's event processors under the type some of their users ask for, and the
 * developer toolbox's date format, which the view models of every activity may ask for.
 */
@Module(includes = [DeveloperToolboxModule::class])
abstract class FeatureModuleY0 {

    /**
     * Generates a subcomponent for each dialog so that it can be injected from this activity's
     * graph.
     */
    @ContributesAndroidInjector
    abstract fun contributePinEnterDialog(): PinEnterDialog

    @ContributesAndroidInjector
    abstract fun contributePatternEnterDialogFragment(): PatternEnterDialogFragment

    /**
     * Code asking for a FlowableProcessor gets the same activity-scoped BehaviorProcessor. The
     * qualifier must sit on both sides, or Dagger sees two unrelated keys.
     */
    @Binds
    @EventBus
    abstract fun bindSearchEventProcessor(
        @EventBus processor: BehaviorProcessor<SearchEvent>
    ): FlowableProcessor<SearchEvent>

    /**
     * Same aliasing for language codes. Publishing through either type reaches subscribers of
     * both.
     */
    @Binds
    @LanguageBus
    abstract fun bindLanguageProcessor(
        @LanguageBus processor: BehaviorProcessor<ArticleLanguageCodes>
    ): FlowableProcessor<ArticleLanguageCodes>
}
