/*
 * Binds DrugDetailsActivity as the AppCompatActivity of its Dagger component and gives each listed
 * fragment or dialog an injector. Each @ContributesAndroidInjector method makes Dagger generate a
 * subcomponent for that type, created from this activity's component. A fragment with no entry
 * here cannot be injected while hosted in this activity.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.NoteDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoOptionDialog
import rating.RatingDialogFragment

/**
 * The [DrugDetailsActivity] and the injectors of the details of a drug, a note or a photo it shows.
 */
@Module
abstract class DrugDetailsActivityModule {

    /**
     * Anything in this component asking for AppCompatActivity gets the DrugDetailsActivity.
     */
    @Binds
    abstract fun bindActivity(activity: DrugDetailsActivity): AppCompatActivity

    @ContributesAndroidInjector
    abstract fun contributeDrugDetailsFragment(): DrugDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeNoteDetailsFragment(): NoteDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributePhotoDetailsFragment(): PhotoDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributePhotoOptionDialog(): PhotoOptionDialog

    @ContributesAndroidInjector
    abstract fun contributeRatingDialogFragment(): RatingDialogFragment
}
