/*
 * Wires IssueActivityV2 into Dagger: the activity serves as AppCompatActivity, each issue use case
 * interface is bound to an implementation from app.streams or app.articles2, and the article page,
 * pager, popover and drawer fragments get injectors. The interfaces are the ones
 * IssueActivityModule binds, so the shared fragments run on this module's implementations when
 * hosted in IssueActivityV2. Unlike IssueActivityModule, this module binds no Context.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.articles2.ArticlePageInflaterImpl
import app.norlator.articlepage.ArticlePageFragment
import article2.ArticlePagerFragment
import app.popover.PopOverDialogFragment
import app.streams.ArticleAvailabilityChecker
import app.streams.ArticleDisplayInfoLoader
import app.streams.ArticleIdLookup
import app.streams.IssueArticleCount
import app.streams.IssueFetchSource
import app.streams.IssueStateSaver
import app.streams.ObserveNorlatorPositionUseCaseImpl
import app.streams.RepositoryIssueFetchSource
import app.streams.RestoreNorlatorIssueStateUseCaseImpl
import app.streams.TableOfContentItemsUseCase
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ArticleIdForArticlePositionUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.CheckIsArticleAvailableUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.CurrentIssueArticleCountUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.LoadArticleDisplayInfoUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.LoadTableOfContentItemsNewUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ObserveNorlatorPositionUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.RestoreNorlatorIssueStateUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.SaveNorlatorIssueStateUseCase
import norlator.mobile.wub.de.apothekeelixier.ui.issuedrawer.IssueDrawerFragment
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.issue.IssueActivityV2
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.articlepage.ArticlePageInflater

/**
 * The [IssueActivityV2], which reads an issue of the second magazine format ([article.ArticleRepository]):
 * the issue use cases over that repository, and the injectors of the article pages and popovers it shows.
 */
@Module
abstract class IssueActivityV2Module {

    /**
     * The only activity binding here; any Context the implementations below need must be bound
     * elsewhere in the component.
     */
    @Binds
    abstract fun bindActivity(activity: IssueActivityV2): AppCompatActivity

    @Binds
    abstract fun bindCurrentIssueArticleCountUseCase(useCase: IssueArticleCount): CurrentIssueArticleCountUseCase

    @Binds
    abstract fun bindRestoreNorlatorIssueStateUseCase(useCase: RestoreNorlatorIssueStateUseCaseImpl): RestoreNorlatorIssueStateUseCase

    @Binds
    abstract fun bindSaveNorlatorIssueStateUseCase(useCase: IssueStateSaver): SaveNorlatorIssueStateUseCase

    @Binds
    abstract fun bindLoadTableOfContentItemsNewUseCase(useCase: TableOfContentItemsUseCase): LoadTableOfContentItemsNewUseCase

    @Binds
    abstract fun bindCheckIsArticleAvailableUseCase(useCase: ArticleAvailabilityChecker): CheckIsArticleAvailableUseCase

    @Binds
    abstract fun bindObserveNorlatorPositionUseCase(useCase: ObserveNorlatorPositionUseCaseImpl): ObserveNorlatorPositionUseCase

    @Binds
    abstract fun bindArticleIdForArticlePositionUseCase(useCase: ArticleIdLookup): ArticleIdForArticlePositionUseCase

    /**
     * RepositoryIssueFetchSource fills the role that IssueStream has in IssueActivityModule.
     */
    @Binds
    abstract fun bindIssueFetchSource(source: RepositoryIssueFetchSource): IssueFetchSource

    /**
     * ArticlePageInflaterImpl, from app.articles2, is the inflater handed out under this activity.
     */
    @Binds
    abstract fun bindArticlePageInflater(inflater: ArticlePageInflaterImpl): ArticlePageInflater

    @Binds
    abstract fun bindLoadArticleDisplayInfoUseCase(loader: ArticleDisplayInfoLoader): LoadArticleDisplayInfoUseCase

    /**
     * Each injector is a subcomponent of this activity's component, so ArticlePageFragment and the
     * three after it see the use case bindings above.
     */
    @ContributesAndroidInjector
    abstract fun contributeArticlePageFragment(): ArticlePageFragment

    @ContributesAndroidInjector
    abstract fun contributeArticlePagerFragment(): ArticlePagerFragment

    @ContributesAndroidInjector
    abstract fun contributePopOverDialogFragment(): PopOverDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeIssueDrawerFragment(): IssueDrawerFragment
}
