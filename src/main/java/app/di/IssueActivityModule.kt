/*
 * Wires IssueActivity into Dagger: the activity serves as both AppCompatActivity and Context, each
 * issue use case interface is bound to an implementation from app.streams, and the article page,
 * pager, popover and drawer fragments get injectors. Every @Binds method only maps an interface to
 * a class, so each implementation must be one Dagger can build, through an injectable constructor
 * or a binding elsewhere. IssueActivityV2Module binds the same interfaces to other classes, so
 * which implementations the shared fragments get depends on which of the two modules their
 * activity's component includes.
 */
package app.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.norlator.articlepage.ArticlePageFragment
import article2.ArticlePagerFragment
import app.norlator.articlepage.AsyncArticlePageInflater
import app.popover.PopOverDialogFragment
import app.streams.ArticleAvailabilityCheck
import app.streams.ArticleDisplayInfoLoader2
import app.streams.ArticleIdForArticlePositionUseCaseImpl
import app.streams.CurrentIssueArticleCount
import app.streams.IssueFetchSource
import app.streams.IssueStream
import app.streams.NorlatorIssueStateSaver
import app.streams.NorlatorTableOfContentItemsUseCase
import app.streams.ObserveNorlatorPositionFromRepositoryUseCase
import app.streams.RestoreIssueStateUseCaseImpl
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
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.articlepage.ArticlePageInflater
import norlator.mobile.wub.de.apothekeelixier.ui.issuedrawer.IssueDrawerFragment
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.issue.IssueActivity

/**
 * The [IssueActivity], which reads an issue of the first magazine format
 * ([norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl]): the issue use
 * cases over that repository, and the injectors of the article pages and popovers it shows.
 */
@Module
abstract class IssueActivityModule {

    @Binds
    abstract fun bindActivity(activity: IssueActivity): AppCompatActivity

    /**
     * Chained binding: a Context request resolves through the AppCompatActivity binding above to
     * the IssueActivity itself.
     */
    @Binds
    abstract fun bindContext(activity: AppCompatActivity): Context

    @Binds
    abstract fun bindCurrentIssueArticleCountUseCase(useCase: CurrentIssueArticleCount): CurrentIssueArticleCountUseCase

    @Binds
    abstract fun bindRestoreNorlatorIssueStateUseCase(useCase: RestoreIssueStateUseCaseImpl): RestoreNorlatorIssueStateUseCase

    @Binds
    abstract fun bindSaveNorlatorIssueStateUseCase(useCase: NorlatorIssueStateSaver): SaveNorlatorIssueStateUseCase

    @Binds
    abstract fun bindLoadTableOfContentItemsNewUseCase(useCase: NorlatorTableOfContentItemsUseCase): LoadTableOfContentItemsNewUseCase

    @Binds
    abstract fun bindCheckIsArticleAvailableUseCase(useCase: ArticleAvailabilityCheck): CheckIsArticleAvailableUseCase

    @Binds
    abstract fun bindObserveNorlatorPositionUseCase(useCase: ObserveNorlatorPositionFromRepositoryUseCase): ObserveNorlatorPositionUseCase

    @Binds
    abstract fun bindArticleIdForArticlePositionUseCase(useCase: ArticleIdForArticlePositionUseCaseImpl): ArticleIdForArticlePositionUseCase

    /**
     * IssueStream serves as this screen's IssueFetchSource; IssueActivityV2Module binds the same
     * interface to RepositoryIssueFetchSource.
     */
    @Binds
    abstract fun bindIssueFetchSource(source: IssueStream): IssueFetchSource

    /**
     * AsyncArticlePageInflater is the ArticlePageInflater handed out under this activity.
     */
    @Binds
    abstract fun bindArticlePageInflater(inflater: AsyncArticlePageInflater): ArticlePageInflater

    @Binds
    abstract fun bindLoadArticleDisplayInfoUseCase(loader: ArticleDisplayInfoLoader2): LoadArticleDisplayInfoUseCase

    /**
     * These four injectors match those in IssueActivityV2Module; as subcomponents of this
     * activity's component, the fragments receive the use case implementations bound above.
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
