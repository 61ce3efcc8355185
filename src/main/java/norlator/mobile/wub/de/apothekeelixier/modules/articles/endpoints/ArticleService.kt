/*
 * Retrofit declarations for the article endpoints, each returning a single RxJava result. Calling
 * code picks the query by overload, and when no limit is given, Kotlin's default asks for 500
 * entries.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.endpoints

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleSearchResults
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints to work with articles
 */
interface ArticleService {
    @GET("articles/{articleId}")
    fun getArticleDetails(@Path("articleId") articleId: String): Single<Article>

    /**
     * A call with a type and a language resolves here. A call with only a type, or a type plus an
     * Int, goes to the overload below, which sends no language parameter.
     */
    @GET("articles")
    fun getArticles(@Query("type") type: String,
                    @Query("language") language: String,
                    @Query("limit") limit: Int = 500): Single<ArticleSearchResults>

    @GET("articles")
    fun getArticles(@Query("type") type: String,
                    @Query("limit") limit: Int = 500): Single<ArticleSearchResults>

    /**
     * The path already fixes type=NEWS, and Retrofit appends the customerNumber and limit
     * parameters after it.
     */
    @GET("articles?type=NEWS")
    fun getNewsArticles(
            @Query("customerNumber") customerNumber: String,
            @Query("limit") limit: Int = 500): Single<ArticleSearchResults>
}
