/*
 * Injectable view model that adds nothing of its own and passes the download stream, article
 * loader and page position stream straight to ArticleViewModel.
 */
package article.viewmodel

import app.streams.ArticleDisplayInfoLoader
import app.streams.IssueDownloadStream
import app.streams.PagePositionStream
import article2.ArticleViewModel

import javax.inject.Inject

class ArticleListViewModel @Inject constructor(
    downloadProgressUseCase: IssueDownloadStream,
    observeArticles: ArticleDisplayInfoLoader,
    articleNavigationEvent: PagePositionStream) :
    ArticleViewModel(downloadProgressUseCase, observeArticles, articleNavigationEvent)
