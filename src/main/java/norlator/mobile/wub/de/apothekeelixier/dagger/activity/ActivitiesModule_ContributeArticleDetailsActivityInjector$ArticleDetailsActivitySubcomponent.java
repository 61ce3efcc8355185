/*
 * Dagger subcomponent for ArticleDetailsActivity: the factory binds the activity instance, and
 * inject then sets its fields from ArticleDetailsActivityModule, ActivityModule and parent
 * bindings.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ArticleDetailsActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsActivity;

@Subcomponent(
        modules = {
                ArticleDetailsActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeArticleDetailsActivityInjector$ArticleDetailsActivitySubcomponent extends AndroidInjector<ArticleDetailsActivity> {

    // The activity passed to create becomes injectable into module methods.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ArticleDetailsActivity> {}
}
