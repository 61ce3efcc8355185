package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsActivity

/**
 * The [ArticleDetailsActivity] as the activity of its component.
 */
@Module
abstract class ArticleDetailsActivityModule {

    /**
     * Bindings that ask for AppCompatActivity get the ArticleDetailsActivity here.
     */
    @Binds
    abstract fun bindActivity(activity: ArticleDetailsActivity): AppCompatActivity
}
