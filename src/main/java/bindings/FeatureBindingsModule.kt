/*
 * Maps feature interfaces to their app-wide implementations and files one ChildWorkerFactory per
 * worker class in a Dagger map keyed by that class. Each @Binds parameter is a concrete type
 * Dagger already knows how to build, and the return type is the key other code injects. The map
 * entries are looked up by worker class, so a worker missing here has no factory in that map.
 */
package bindings

import app.leaflet.persistence.LeafletHistoryStore
import app.specialpermissions.DeviceManufacturerProvider
import article.ArticleRepository
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.WorkerKey
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.NorlatorIssueRepository
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Issue
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.ChildWorkerFactory
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.UpdateLocalPharmaciesStorageWorker
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleAlarmsWork
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleCalendarWork
import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.business.ManufacturerNameProvider
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article as ArticleV2
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Issue as IssueV2

/**
 * The app-wide implementations of the feature interfaces, and the factories of the workers
 * [workers.AppWorkerFactory] creates.
 */
@Module
abstract class FeatureBindingsModule {

    @Binds
    abstract fun bindLeafletsHistoryManager(store: LeafletHistoryStore): LeafletsHistoryManager

    @Binds
    abstract fun bindManufacturerNameProvider(provider: DeviceManufacturerProvider): ManufacturerNameProvider

    /**
     * The same NorlatorIssueRepository interface is bound twice, but Dagger keys include the type
     * arguments: the Article and Issue pair resolves to IssueRepositoryImpl, the ArticleV2 and
     * IssueV2 pair to ArticleRepository.
     */
    @Binds
    abstract fun bindIssueRepository(repository: IssueRepositoryImpl): NorlatorIssueRepository<Article, Issue>

    /**
     * The V2 aliases point at the new_norlator domain package; swapping the imports would send
     * both keys to the wrong repository.
     */
    @Binds
    abstract fun bindArticleRepository(repository: ArticleRepository): NorlatorIssueRepository<ArticleV2, IssueV2>

    /**
     * WorkerKey takes the worker class and the value is that worker's own factory; a second entry
     * with the same key makes Dagger fail at compile time.
     */
    @Binds
    @IntoMap
    @WorkerKey(RescheduleAlarmsWork::class)
    abstract fun bindRescheduleAlarmsWorkFactory(
        factory: RescheduleAlarmsWork.Companion.RescheduleAlarmsWorkFactory
    ): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(RescheduleCalendarWork::class)
    abstract fun bindRescheduleCalendarWorkFactory(
        factory: RescheduleCalendarWork.RescheduleCalendarWorkFactory
    ): ChildWorkerFactory

    /**
     * The pharmacy storage worker's factory is its nested Factory2 type.
     */
    @Binds
    @IntoMap
    @WorkerKey(UpdateLocalPharmaciesStorageWorker::class)
    abstract fun bindUpdateLocalPharmaciesStorageWorkerFactory(
        factory: UpdateLocalPharmaciesStorageWorker.Factory2
    ): ChildWorkerFactory
}
