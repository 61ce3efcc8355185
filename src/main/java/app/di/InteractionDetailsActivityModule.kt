/*
 * Sets up the Dagger bindings for InteractionDetailsActivity: the activity is offered as
 * AppCompatActivity, and each fragment and dialog type it may show gets an injector. Every
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for that type, created
 * from this activity's component, so these types are injected with what that component binds. Most
 * of the types here also have injectors in MainActivityModule; each module builds its own
 * subcomponents, so a fragment is injected from whichever activity hosts it.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.injection.interactioncheck.DoubleTherapyDialog
import app.injection.interactioncheck.EnterNameDialog
import app.injection.interactioncheck.Severity1DetailsDialog
import app.injection.interactioncheck.Severity2DetailsDialog
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PictureSelectDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.NoteCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.PhotoCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoOptionDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.VoiceInputDialog
import rating.RatingDialogFragment

/**
 * The [InteractionDetailsActivity] and the injectors of the check, its history and its dialogs, with the
 * drug search that adds drugs to the check.
 */
@Module
abstract class InteractionDetailsActivityModule {

    /**
     * Lets the contributed fragments and dialogs depend on AppCompatActivity and receive this
     * activity.
     */
    @Binds
    abstract fun bindActivity(activity: InteractionDetailsActivity): AppCompatActivity

    @ContributesAndroidInjector
    abstract fun contributeInteractionDetailsFragment(): InteractionDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeInteractionHistoryFragment(): InteractionHistoryFragment

    @ContributesAndroidInjector
    abstract fun contributeSeverity1DetailsDialog(): Severity1DetailsDialog

    @ContributesAndroidInjector
    abstract fun contributeSeverity2DetailsDialog(): Severity2DetailsDialog

    @ContributesAndroidInjector
    abstract fun contributeDoubleTherapyDialog(): DoubleTherapyDialog

    @ContributesAndroidInjector
    abstract fun contributeEnterNameDialog(): EnterNameDialog

    @ContributesAndroidInjector
    abstract fun contributeTermsAndConditionsFragment(): TermsAndConditionsFragment

    /**
     * DrugSearchFragment, DrugPackagesDialog, DrugSelectFragment and VoiceInputDialog are listed
     * so they can be injected inside this activity too, not only under MainActivity.
     */
    @ContributesAndroidInjector
    abstract fun contributeDrugSearchFragment(): DrugSearchFragment

    @ContributesAndroidInjector
    abstract fun contributeDrugPackagesDialog(): DrugPackagesDialog

    @ContributesAndroidInjector
    abstract fun contributeDrugSelectFragment(): DrugSelectFragment

    @ContributesAndroidInjector
    abstract fun contributeVoiceInputDialog(): VoiceInputDialog

    @ContributesAndroidInjector
    abstract fun contributePictureSelectDialog(): PictureSelectDialog

    @ContributesAndroidInjector
    abstract fun contributePhotoCreateFragment(): PhotoCreateFragment

    /**
     * PhotoOptionDialog and RatingDialogFragment also appear in DrugDetailsActivityModule; a type
     * left out here fails at runtime as soon as it asks to be injected inside this activity.
     */
    @ContributesAndroidInjector
    abstract fun contributePhotoOptionDialog(): PhotoOptionDialog

    @ContributesAndroidInjector
    abstract fun contributeNoteCreateFragment(): NoteCreateFragment

    @ContributesAndroidInjector
    abstract fun contributeRatingDialogFragment(): RatingDialogFragment
}
