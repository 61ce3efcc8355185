package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity

/**
 * The [PharmacySearchActivity] as the activity of its component.
 */
@Module
abstract class PharmacySearchActivityModule {

    @Binds
    abstract fun bindActivity(activity: PharmacySearchActivity): AppCompatActivity
}
