package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.video.VideoActivity

/**
 * The [VideoActivity] as the activity of its component.
 */
@Module
abstract class VideoActivityModule {

    @Binds
    abstract fun bindActivity(activity: VideoActivity): AppCompatActivity
}
