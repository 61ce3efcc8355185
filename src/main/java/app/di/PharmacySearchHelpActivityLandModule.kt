/*
 * Exposes PharmacySearchHelpActivityLand to its component under the general AppCompatActivity
 * type.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp.PharmacySearchHelpActivityLand

/**
 * The [PharmacySearchHelpActivityLand] as the activity of its component.
 */
@Module
abstract class PharmacySearchHelpActivityLandModule {

    /**
     * This is an alias only: the activity itself must already be bound in the component.
     */
    @Binds
    abstract fun bindActivity(activity: PharmacySearchHelpActivityLand): AppCompatActivity
}
