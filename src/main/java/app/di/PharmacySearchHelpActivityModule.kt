package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp.PharmacySearchHelpActivity

/**
 * The [PharmacySearchHelpActivity] as the activity of its component.
 */
@Module
abstract class PharmacySearchHelpActivityModule {

    /**
     * Lets anything in this component that asks for an AppCompatActivity receive this
     * PharmacySearchHelpActivity.
     */
    @Binds
    abstract fun bindActivity(activity: PharmacySearchHelpActivity): AppCompatActivity
}
