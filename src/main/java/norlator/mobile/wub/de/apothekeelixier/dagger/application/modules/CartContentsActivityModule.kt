/*
 * Gives the cart contents screen its dagger-android setup: the activity is exposed as
 * AppCompatActivity, and each fragment or dialog it hosts is mapped, by its class, to the factory
 * of its own subcomponent. When one of them is injected, the dispatching injector takes the
 * instance's runtime class, finds the factory in this map and builds a subcomponent that fills the
 * instance's fields. The subcomponents list makes each of them a child of the component that
 * installs this module, so they can use that component's bindings.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

import androidx.appcompat.app.AppCompatActivity
import app.bravadex.CartContentsFragment
import app.calendar.CreateCalendarEventFragment
import app.cartlist.CartListFragment
import app.dialog.action.ActionDialogFragment
import app.preorder2.PreorderBranchPickerFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PictureSelectDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.phone.CartContentsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.NoteCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.PhotoCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoOptionDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.VoiceInputDialog
import reservation.InsuranceNumberHelpDialog
import reservation.MakeReservationFragment

/**
 * The [CartContentsActivity] and the injectors of the fragments and dialogs of the reservation it shows.
 */
@Module(
    subcomponents = [
        `CartContentsActivityModule_ContirbuteCartContentsFragment$CartContentsFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributeActionDialogFragment$ActionDialogFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributeCartListFragment$CartListFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributeCreateCalendarEventFragment$CreateCalendarEventFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributeDrugPackagesDialog$DrugPackagesDialogSubcomponent`::class,
        `CartContentsActivityModule_ContributeDrugSearchFragment$DrugSearchFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributeDrugSelectFragment$DrugSelectFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributeInsuranceHelpFragment$InsuranceNumberHelpDialogSubcomponent`::class,
        `CartContentsActivityModule_ContributeMakeReservationFragment$MakeReservationFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributeNoteCreateFragment$NoteCreateFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributePhotoCreateFragment$PhotoCreateFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributePreorderBranchPickerFragment$PreorderBranchPickerFragmentSubcomponent`::class,
        `CartContentsActivityModule_ContributeVoiceInputDialog$VoiceInputDialogSubcomponent`::class,
        `CartContentsActivityModule_ContributesPhotoOptionDialog$PhotoOptionDialogSubcomponent`::class,
        `CartContentsActivityModule_ContributesTermsAndConditionsFragment$TermsAndConditionsFragmentSubcomponent`::class,
        `CartContentsActivityModule_CoontributePhotoSelectionDialogFragment$PhotoSelectionDialogFragmentSubcomponent`::class
    ]
)
abstract class CartContentsActivityModule {

    // Fragments in the child subcomponents that ask for AppCompatActivity get this
    // CartContentsActivity.
    @Binds
    abstract fun bindActivity(activity: CartContentsActivity): AppCompatActivity

    // Entry for CartContentsFragment; its factory comes from the subcomponent listed first above.
    @Binds
    @IntoMap
    @ClassKey(CartContentsFragment::class)
    abstract fun bindCartContentsFragmentInjectorFactory(factory: `CartContentsActivityModule_ContirbuteCartContentsFragment$CartContentsFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // ActionDialogFragment is injected through this factory; a second binding with the same class
    // key would be a duplicate-key error when Dagger builds the graph.
    @Binds
    @IntoMap
    @ClassKey(ActionDialogFragment::class)
    abstract fun bindActionDialogFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributeActionDialogFragment$ActionDialogFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // The lookup uses the exact runtime class, so a subclass of CartListFragment would not match
    // this key.
    @Binds
    @IntoMap
    @ClassKey(CartListFragment::class)
    abstract fun bindCartListFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributeCartListFragment$CartListFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Factory for CreateCalendarEventFragment; Dagger can see the factory type because its
    // subcomponent appears in the module's subcomponents list.
    @Binds
    @IntoMap
    @ClassKey(CreateCalendarEventFragment::class)
    abstract fun bindCreateCalendarEventFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributeCreateCalendarEventFragment$CreateCalendarEventFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Binds DrugPackagesDialog's factory into the same map as the fragments, so dialogs are
    // injected the same way.
    @Binds
    @IntoMap
    @ClassKey(DrugPackagesDialog::class)
    abstract fun bindDrugPackagesDialogInjectorFactory(factory: `CartContentsActivityModule_ContributeDrugPackagesDialog$DrugPackagesDialogSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Lets DrugSearchFragment receive its dependencies from its own subcomponent when it is
    // injected.
    @Binds
    @IntoMap
    @ClassKey(DrugSearchFragment::class)
    abstract fun bindDrugSearchFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributeDrugSearchFragment$DrugSearchFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // DrugSelectFragment entry; removing it makes injection of that fragment fail at run time, not
    // at build time.
    @Binds
    @IntoMap
    @ClassKey(DrugSelectFragment::class)
    abstract fun bindDrugSelectFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributeDrugSelectFragment$DrugSelectFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // InsuranceNumberHelpDialog is keyed by its own class while its factory's name uses
    // ContributeInsuranceHelpFragment; only the class key decides the lookup.
    @Binds
    @IntoMap
    @ClassKey(InsuranceNumberHelpDialog::class)
    abstract fun bindInsuranceNumberHelpDialogInjectorFactory(factory: `CartContentsActivityModule_ContributeInsuranceHelpFragment$InsuranceNumberHelpDialogSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Factory that injects MakeReservationFragment; each injection builds a fresh subcomponent
    // from it.
    @Binds
    @IntoMap
    @ClassKey(MakeReservationFragment::class)
    abstract fun bindMakeReservationFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributeMakeReservationFragment$MakeReservationFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // NoteCreateFragment entry in the class-keyed factory map.
    @Binds
    @IntoMap
    @ClassKey(NoteCreateFragment::class)
    abstract fun bindNoteCreateFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributeNoteCreateFragment$NoteCreateFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // PhotoCreateFragment entry; the @Binds return type AndroidInjector.Factory<*> is what puts
    // every entry into one map type.
    @Binds
    @IntoMap
    @ClassKey(PhotoCreateFragment::class)
    abstract fun bindPhotoCreateFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributePhotoCreateFragment$PhotoCreateFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Keyed by PreorderBranchPickerFragment; the map holds one factory per key.
    @Binds
    @IntoMap
    @ClassKey(PreorderBranchPickerFragment::class)
    abstract fun bindPreorderBranchPickerFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributePreorderBranchPickerFragment$PreorderBranchPickerFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // VoiceInputDialog entry, injected through its own subcomponent like the other dialogs.
    @Binds
    @IntoMap
    @ClassKey(VoiceInputDialog::class)
    abstract fun bindVoiceInputDialogInjectorFactory(factory: `CartContentsActivityModule_ContributeVoiceInputDialog$VoiceInputDialogSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Factory for PhotoOptionDialog, looked up when an instance of exactly that class is injected.
    @Binds
    @IntoMap
    @ClassKey(PhotoOptionDialog::class)
    abstract fun bindPhotoOptionDialogInjectorFactory(factory: `CartContentsActivityModule_ContributesPhotoOptionDialog$PhotoOptionDialogSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Keyed by TermsAndConditionsFragment; its subcomponent is the one listed under the
    // ContributesTermsAndConditionsFragment name.
    @Binds
    @IntoMap
    @ClassKey(TermsAndConditionsFragment::class)
    abstract fun bindTermsAndConditionsFragmentInjectorFactory(factory: `CartContentsActivityModule_ContributesTermsAndConditionsFragment$TermsAndConditionsFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    // A PictureSelectDialog is injected through the factory of the subcomponent named
    // PhotoSelectionDialogFragmentSubcomponent, because the class key decides which instance a
    // factory serves.
    @Binds
    @IntoMap
    @ClassKey(PictureSelectDialog::class)
    abstract fun bindPictureSelectDialogInjectorFactory(factory: `CartContentsActivityModule_CoontributePhotoSelectionDialogFragment$PhotoSelectionDialogFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>
}
