/*
 * Subcomponent that injects VideoActivity from VideoActivityModule and ActivityModule; callers
 * create it from the factory with the activity, then call inject on it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ActivityModule;
import app.di.VideoActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.video.VideoActivity;

@Subcomponent(
        modules = {
                VideoActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeVideoActivityInjector$VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {

    // Factory that binds the given VideoActivity.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoActivity> {}
}
