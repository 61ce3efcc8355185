/*
 * Wires MainActivity into Dagger: it binds the activity as AppCompatActivity and Context, supplies
 * HomeScreenViewManager wherever a HomeScreenManager is wanted, and gives every fragment and
 * dialog type listed an injector. Each @ContributesAndroidInjector method makes Dagger generate a
 * subcomponent for its type, created from the activity's component, so that type sees the bindings
 * made here and in DeveloperModule. Three entries add modules of their own, which are installed
 * only in that fragment's subcomponent and in subcomponents created from it. Many of the types
 * also have injectors in InteractionDetailsActivityModule or DrugDetailsActivityModule, so they
 * can be injected under those activities as well.
 */
package app.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.alsaria.AlsaRiaListFragment
import app.di2.MelreRelModule
import app.di2.PreorderFragmentModule
import app.dialog.action.ActionDialogFragment
import app.homescreen.HomeScreenViewManager
import app.homescreen2.HomeScreenFragment
import app.injection.interactioncheck.DoubleTherapyDialog
import app.injection.interactioncheck.EnterNameDialog
import app.injection.interactioncheck.InteractionCheckFragment
import app.injection.interactioncheck.Severity1DetailsDialog
import app.injection.interactioncheck.Severity2DetailsDialog
import app.knowledge.KnowledgeFragment
import app.knowledge.KnowledgeFragment2
import app.magazines.MagazinesFragment
import app.melrerel.MelreRelFragment
import app.melrerel.NoSubscriptionDialog
import app.news.NewsFragment
import app.noreservation.NoReservationDialog
import app.norveto.NorveToDialog
import app.norveto.SpecialOffersFragment
import app.pickers.PlannerPickerDialog
import app.pickers.ReminderPickerDialog
import app.planner.schedule.DayPlanFragment
import app.popover.PopOverDialogFragment
import app.backup.BackupInformationFragment
import app.settings.ContactButtonsFragment
import app.settings.DataExportFragment
import app.settings.SecuritySettingsFragment
import app.settings.SettingsFragment
import app.settings.SettingsListFragment
import app.settings.userdata.UserDataFragment
import app.simplecontent.SimpleContentFragment
import app.tracking2.TrackingFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import ixtano.IxtaNoContainerFragment
import ixtano.IxtaNoFragment
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperModule
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.HomeScreenManager
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternInitFragment
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.pin.PinInitFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PictureSelectDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.NoteCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.PhotoCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.NoteDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoOptionDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.LeafletFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.RecentLeafletsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersListFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers.RemindersDialogPicker
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.VoiceInputDialog
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.MigrationProgressFragment
import pelmelin.EmergencyDalreZoFragment
import pelmelin.EmergencyPharmacyFragment
import pelmelin.EmergencyPharmacyListFragment
import pelmelin.PelmeLinFragment
import preorder.PreorderFragment
import reservation.InsuranceNumberHelpDialog
import specialpermissions.ui.SpecialPermissionNeededDialogFragment
import ui.about.AboutFragment
import rating.RatingDialogFragment

/**
 * The [MainActivity] and the injectors of the screens and dialogs it shows, with the fragments these show
 * in turn. The fragments of the reservation live in [PreorderFragmentModule], those of the pharmacy
 * search in [MelreRelModule]. Internal, as it shows the internal [EmergencyDalreZoFragment].
 */
@Module(includes = [DeveloperModule::class])
internal abstract class MainActivityModule {

    /**
     * This and bindContext resolve to the same MainActivity instance; where MainActivityLModule
     * includes this module, the MainActivity itself comes from its MainActivityL binding.
     */
    @Binds
    abstract fun bindActivity(activity: MainActivity): AppCompatActivity

    /**
     * A Context request resolves through AppCompatActivity to the activity itself.
     */
    @Binds
    abstract fun bindContext(activity: AppCompatActivity): Context

    @Binds
    abstract fun bindHomeScreenManager(manager: HomeScreenViewManager): HomeScreenManager

    /**
     * Each injector from here on is needed for its type to be injected while hosted in
     * MainActivity; removing one makes that type's injection fail at runtime.
     */
    @ContributesAndroidInjector
    abstract fun contributeHomeScreenFragment(): HomeScreenFragment

    @ContributesAndroidInjector
    abstract fun contributePopOverDialogFragment(): PopOverDialogFragment

    /**
     * KnowledgeFragment2 and KnowledgeFragment are separate classes and need separate entries, as
     * Dagger Android looks injectors up by the exact class of the object.
     */
    @ContributesAndroidInjector
    abstract fun contributeKnowledgeFragment2(): KnowledgeFragment2

    @ContributesAndroidInjector
    abstract fun contributeKnowledgeFragment(): KnowledgeFragment

    @ContributesAndroidInjector
    abstract fun contributeMagazinesFragment(): MagazinesFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsFragment(): NewsFragment

    /**
     * An entry for a container fragment does not cover the fragments it holds, so IxtaNoFragment
     * needs its own.
     */
    @ContributesAndroidInjector
    abstract fun contributeIxtaNoContainerFragment(): IxtaNoContainerFragment

    @ContributesAndroidInjector
    abstract fun contributeIxtaNoFragment(): IxtaNoFragment

    @ContributesAndroidInjector
    abstract fun contributeSpecialOffersFragment(): SpecialOffersFragment

    @ContributesAndroidInjector
    abstract fun contributeNorveToDialog(): NorveToDialog

    @ContributesAndroidInjector
    abstract fun contributeEmergencyPharmacyFragment(): EmergencyPharmacyFragment

    @ContributesAndroidInjector
    abstract fun contributePelmeLinFragment(): PelmeLinFragment

    @ContributesAndroidInjector
    abstract fun contributeEmergencyPharmacyListFragment(): EmergencyPharmacyListFragment

    /**
     * EmergencyDetailsPharmacyActivityModule gives EmergencyDalreZoFragment an injector under its
     * own activity as well.
     */
    @ContributesAndroidInjector
    abstract fun contributeEmergencyDalreZoFragment(): EmergencyDalreZoFragment

    /**
     * SettingsFragment and the types after it up to PinInitFragment get plain injectors with no
     * extra modules, so they see only the activity component's bindings.
     */
    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsListFragment(): SettingsListFragment

    @ContributesAndroidInjector
    abstract fun contributeContactButtonsFragment(): ContactButtonsFragment

    @ContributesAndroidInjector
    abstract fun contributeAboutFragment(): AboutFragment

    @ContributesAndroidInjector
    abstract fun contributeSimpleContentFragment(): SimpleContentFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackingFragment(): TrackingFragment

    @ContributesAndroidInjector
    abstract fun contributeUserDataFragment(): UserDataFragment

    @ContributesAndroidInjector
    abstract fun contributeInsuranceNumberHelpDialog(): InsuranceNumberHelpDialog

    @ContributesAndroidInjector
    abstract fun contributeDataExportFragment(): DataExportFragment

    @ContributesAndroidInjector
    abstract fun contributeBackupInformationFragment(): BackupInformationFragment

    @ContributesAndroidInjector
    abstract fun contributeMigrationProgressFragment(): MigrationProgressFragment

    @ContributesAndroidInjector
    abstract fun contributeSecuritySettingsFragment(): SecuritySettingsFragment

    @ContributesAndroidInjector
    abstract fun contributePatternInitFragment(): PatternInitFragment

    @ContributesAndroidInjector
    abstract fun contributePinInitFragment(): PinInitFragment

    @ContributesAndroidInjector
    abstract fun contributeNoReservationDialog(): NoReservationDialog

    /**
     * MelreRelModule is installed only in MelreRelFragment's subcomponent; its bindings reach
     * MelreRelFragment and subcomponents created from it, not the other types here.
     */
    @ContributesAndroidInjector(modules = [MelreRelModule::class])
    abstract fun contributeMelreRelFragment(): MelreRelFragment

    @ContributesAndroidInjector
    abstract fun contributeNoSubscriptionDialog(): NoSubscriptionDialog

    @ContributesAndroidInjector
    abstract fun contributeDrugsFragment(): DrugsFragment

    @ContributesAndroidInjector
    abstract fun contributeAlsaRiaListFragment(): AlsaRiaListFragment

    @ContributesAndroidInjector
    abstract fun contributeAlsaRiaFragment(): AlsaRiaFragment

    @ContributesAndroidInjector
    abstract fun contributeLeafletFragment(): LeafletFragment

    @ContributesAndroidInjector
    abstract fun contributeRecentLeafletsFragment(): RecentLeafletsFragment

    /**
     * DrugDetailsFragment, NoteDetailsFragment, PhotoDetailsFragment and PhotoOptionDialog also
     * have injectors in DrugDetailsActivityModule; each copy gets the bindings of its own
     * activity's component.
     */
    @ContributesAndroidInjector
    abstract fun contributeDrugDetailsFragment(): DrugDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeNoteDetailsFragment(): NoteDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributePhotoDetailsFragment(): PhotoDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributePhotoOptionDialog(): PhotoOptionDialog

    /**
     * RemindersModule goes into RemindersFragment's subcomponent alone; RemindersListFragment and
     * the pickers below have plain injectors created from the activity component, so they do not
     * see it.
     */
    @ContributesAndroidInjector(modules = [RemindersModule::class])
    abstract fun contributeRemindersFragment(): RemindersFragment

    @ContributesAndroidInjector
    abstract fun contributeRemindersListFragment(): RemindersListFragment

    @ContributesAndroidInjector
    abstract fun contributeDayPlanFragment(): DayPlanFragment

    @ContributesAndroidInjector
    abstract fun contributeReminderDetailsFragment(): ReminderDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeRemindersDialogPicker(): RemindersDialogPicker

    @ContributesAndroidInjector
    abstract fun contributePlannerPickerDialog(): PlannerPickerDialog

    @ContributesAndroidInjector
    abstract fun contributeReminderPickerDialog(): ReminderPickerDialog

    @ContributesAndroidInjector
    abstract fun contributeSpecialPermissionNeededDialogFragment(): SpecialPermissionNeededDialogFragment

    /**
     * InteractionCheckFragment has no entry in InteractionDetailsActivityModule, unlike the seven
     * types after it.
     */
    @ContributesAndroidInjector
    abstract fun contributeInteractionCheckFragment(): InteractionCheckFragment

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
     * PreorderFragmentModule is installed in PreorderFragment's subcomponent only, so whatever it
     * binds is visible there and in subcomponents made from it, not elsewhere under MainActivity.
     */
    @ContributesAndroidInjector(modules = [PreorderFragmentModule::class])
    abstract fun contributePreorderFragment(): PreorderFragment

    @ContributesAndroidInjector
    abstract fun contributeActionDialogFragment(): ActionDialogFragment

    /**
     * Each type from here on also has an injector in InteractionDetailsActivityModule.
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

    @ContributesAndroidInjector
    abstract fun contributeNoteCreateFragment(): NoteCreateFragment

    /**
     * RatingDialogFragment is contributed in DrugDetailsActivityModule and
     * InteractionDetailsActivityModule too, so it can be injected under all three activities.
     */
    @ContributesAndroidInjector
    abstract fun contributeRatingDialogFragment(): RatingDialogFragment
}
