package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivityL

/**
 * The [PharmacySearchActivityL] as the activity of its component.
 */
@Module
abstract class PharmacySearchActivityLModule {

    @Binds
    abstract fun bindActivity(activity: PharmacySearchActivityL): AppCompatActivity
}
