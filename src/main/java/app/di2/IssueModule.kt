/*
 * Configures issue handling: the cache lifetime and cache count as named values, and a fixed
 * Android format and retina resolution. It also provides an IssueService with its own read timeout
 * and Moshi adapters for Article and for both Issue classes. The Issue class from the older
 * package is imported as NorlatorIssue to tell the two apart.
 */
package app.di2

import org.threeten.bp.temporal.ChronoUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.endpoints.IssueService
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Issue
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Named
import retrofit2.Retrofit
import org.threeten.bp.Duration
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Issue as NorlatorIssue

@Module
class IssueModule {

    /**
     * One day, which is 24 hours, injected as a Duration under this exact name.
     */
    @Provides
    @Named("ISSUE_CACHE_EXP_TIME")
    fun provideIssueCacheExpTime(): Duration = Duration.of(1, ChronoUnit.DAYS)

    /**
     * Inferred as Int, so it must be injected as Int under this name.
     */
    @Provides
    @Named("NUM_ISSUES_CACHED")
    fun provideNumIssuesCached() = 4

    @Provides
    @ApplicationScope
    fun provideIssueFormat(): IssueDescriptor.Format = IssueDescriptor.Format.ANDROID

    @Provides
    @ApplicationScope
    fun provideIssueResolution(): IssueDescriptor.Resolution = IssueDescriptor.Resolution.RETINA

    // Issue downloads use a client with a longer read timeout
    @Provides
    @ApplicationScope
    fun provideIssueService(
        @Api.DataApi.V4 adapter: Retrofit,
        @Api.DataApi.V4 client: OkHttpClient
    ): IssueService =
        adapter.newBuilder()
            .client(client.newBuilder().readTimeout(ISSUE_TIMEOUT, timeoutUnit).build())
            .build()
            .create(IssueService::class.java)

    /**
     * Sets the IssueService read timeout: ISSUE_TIMEOUT in timeoutUnit, which is 60 seconds. The
     * timeout is set on a copy of the V4 client made with newBuilder, which keeps that client's
     * interceptors and shares its connection pool. The rebuilt V4 Retrofit keeps its base URL and
     * converters.
     */
    companion object {
        private val timeoutUnit: TimeUnit = TimeUnit.SECONDS
        private const val ISSUE_TIMEOUT: Long = 60
    }

    @Provides
    @Reusable
    fun provideArticleAdapter(moshi: Moshi): JsonAdapter<Article> = moshi.adapter(Article::class.java)

    @Provides
    @Reusable
    fun provideIssueAdapter(moshi: Moshi): JsonAdapter<Issue> = moshi.adapter(Issue::class.java)

    @Provides
    @Reusable
    fun provideNorlatorIssueAdapter(moshi: Moshi): JsonAdapter<NorlatorIssue> =
        moshi.adapter(NorlatorIssue::class.java)

}
