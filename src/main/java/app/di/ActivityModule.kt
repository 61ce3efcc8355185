/*
 * Supplies activity-level bindings built from the hosting AppCompatActivity: the activity under
 * Context and FragmentActivity, its PackageManager, and a recycler item animator picked by device
 * type. It also supplies three Rx processors that act as event channels. They are @ActivityScope,
 * so everything injected from one activity component shares one instance of each.
 */
package app.di

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.SimpleItemAnimator
import bindings.ViewModelModule
import dagger.Module
import dagger.Provides
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.EventBus
import norlator.mobile.wub.de.apothekeelixier.dagger.ImportEvent
import norlator.mobile.wub.de.apothekeelixier.dagger.LanguageBus
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import durations.DurationPair
import events.SearchEvent
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

@Module(includes = [FeatureModuleY0::class, PhotoModule::class, ViewModelModule::class])
class ActivityModule {

    @Provides
    @ActivityScope
    @ForActivity
    fun provideContext(activity: AppCompatActivity): Context = activity


    @Provides
    @ActivityScope
    fun provideFragmentActivity(activity: AppCompatActivity): FragmentActivity = activity

    /**
     * PublishProcessor emits only to subscribers present at that moment, so a late subscriber
     * misses earlier import signals.
     */
    @Provides
    @ImportEvent
    @ActivityScope
    fun provideImportEventProcessor(): PublishProcessor<Boolean> = PublishProcessor.create()

    /**
     * BehaviorProcessor replays its latest value to each new subscriber, so a screen that
     * subscribes later still gets the current language codes.
     */
    @Provides
    @LanguageBus
    @ActivityScope
    fun provideLanguageBusProcessor(): BehaviorProcessor<ArticleLanguageCodes> = BehaviorProcessor.create()

    @Provides
    @ActivityScope
    @ForActivity
    fun providePackageManager(activity: AppCompatActivity): PackageManager = activity.packageManager

    /**
     * Unscoped, so each injection builds a new animator from the activity's resources.
     */
    @Provides
    fun provideRecyclerItemAnimator(activity: AppCompatActivity, deviceType: DeviceType): SimpleItemAnimator {
        val resources = activity.resources
        val durations = DurationPair(
            resources.getInteger(R.integer.recycler_item_slide_in).toLong(),
            resources.getInteger(R.integer.recycler_item_slide_out).toLong()
        )
        // Tablets get the remove configuration and every other device type gets the add
        // configuration.
        return if (deviceType == DeviceType.TABLET) durations.createRemoveConfig() else durations.createAddConfig()
    }

    @Provides
    @EventBus
    @ActivityScope
    fun provideEventBusProcessor(): BehaviorProcessor<SearchEvent> = BehaviorProcessor.create()
}
