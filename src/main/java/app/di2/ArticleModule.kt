/*
 * Builds the article Retrofit service from the V4 data API adapter and hands out ArticleRepository
 * wherever ArticlesManager is requested.
 */
package app.di2

import app.articles.ArticleRepository
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.articles.business.ArticlesManager
import norlator.mobile.wub.de.apothekeelixier.modules.articles.endpoints.ArticleService
import retrofit2.Retrofit

@Module
class ArticleModule {
    @Provides
    @ApplicationScope
    fun provideArticleService(@Api.DataApi.V4 adapter: Retrofit): ArticleService =
        adapter.create(ArticleService::class.java)

    /**
     * The application scope here caches the ArticlesManager binding. A request for
     * ArticleRepository itself follows that class's own binding.
     */
    @Provides
    @ApplicationScope
    fun provideArticlesManager(articlesManagerImpl: ArticleRepository): ArticlesManager = articlesManagerImpl
}
