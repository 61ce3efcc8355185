/*
 * Builds the map from activity class to injector factory that dagger.android reads when an
 * activity asks to be injected. Each subcomponent listed in the module annotation becomes a child
 * of the component that installs this module. Its factory can therefore be bound here, and the
 * subcomponent can use its parent's bindings. Each @Binds method puts one factory into the map
 * under its @ClassKey, and the lookup uses the exact runtime class of the activity. Adding an
 * activity takes both steps: list its subcomponent and bind its factory under its class.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivityL
import norlator.mobile.wub.de.apothekeelixier.ui.EmergencyDetailsPharmacyActivity
import norlator.mobile.wub.de.apothekeelixier.ui.StopActivity
import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity
import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArTutorialActivity
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.arvideo.ArVideoActivity
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.BarcodeActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.AddToCartActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DebugActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.phone.CartContentsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.kiosk.KioskActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivityL
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.issue.IssueActivityV2
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.issue.IssueActivity
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivityL
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp.PharmacySearchHelpActivity
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp.PharmacySearchHelpActivityLand
import norlator.mobile.wub.de.apothekeelixier.ui.start.StartActivity
import norlator.mobile.wub.de.apothekeelixier.ui.video.VideoActivity

/**
 * The injectors of the activities: binds the activity subcomponents under their activity class.
 */
@Module(
    subcomponents = [
        `ActivitiesModule_ContributeAddToCartActivityInjector$AddToCartActivitySubcomponent`::class,
        `ActivitiesModule_ContributeArActivityInjector$ArActivitySubcomponent`::class,
        `ActivitiesModule_ContributeArTutorialVideoActivityInjector$ArTutorialActivitySubcomponent`::class,
        `ActivitiesModule_ContributeArVideoActivityInjector$ArVideoActivitySubcomponent`::class,
        `ActivitiesModule_ContributeArticleDetailsActivityInjector$ArticleDetailsActivitySubcomponent`::class,
        `ActivitiesModule_ContributeBarcodeActivity$BarcodeActivitySubcomponent`::class,
        `ActivitiesModule_ContributeBaseActivityInjector$BaseActivitySubcomponent`::class,
        `ActivitiesModule_ContributeCartContentsActivity$CartContentsActivitySubcomponent`::class,
        `ActivitiesModule_ContributeDebugActivityInjector$DebugActivitySubcomponent`::class,
        `ActivitiesModule_ContributeDrugDetailsActivityInjector$DrugDetailsActivitySubcomponent`::class,
        `ActivitiesModule_ContributeInteractionDetailsActivityInjector$InteractionDetailsActivitySubcomponent`::class,
        `ActivitiesModule_ContributeIssueActivityInjector$IssueActivitySubcomponent`::class,
        `ActivitiesModule_ContributeIssueActivityV2Injector$IssueActivityV2Subcomponent`::class,
        `ActivitiesModule_ContributeKioskActivityInjector$KioskActivitySubcomponent`::class,
        `ActivitiesModule_ContributeMainActivityInjector$MainActivitySubcomponent`::class,
        `ActivitiesModule_ContributeMainActivityLInjector$MainActivityLSubcomponent`::class,
        `ActivitiesModule_ContributeOnboardingActivityInjector$OnboardingActivitySubcomponent`::class,
        `ActivitiesModule_ContributeOnboardingActivityLInjector$OnboardingActivityLSubcomponent`::class,
        `ActivitiesModule_ContributePharmacySearchActivityInjector$PharmacySearchActivitySubcomponent`::class,
        `ActivitiesModule_ContributePharmacySearchActivityLInjector$PharmacySearchActivityLSubcomponent`::class,
        `ActivitiesModule_ContributePharmacySearchHelpActivityInjector$PharmacySearchHelpActivitySubcomponent`::class,
        `ActivitiesModule_ContributePharmacySearchHelpActivityLandInjector$PharmacySearchHelpActivityLandSubcomponent`::class,
        `ActivitiesModule_ContributeReminderDetailsActivityInjector$ReminderDetailsActivitySubcomponent`::class,
        `ActivitiesModule_ContributeStartActivityInjector$StartActivitySubcomponent`::class,
        `ActivitiesModule_ContributeStopActivityInjector$StopActivitySubcomponent`::class,
        `ActivitiesModule_ContributeVideoActivityInjector$VideoActivitySubcomponent`::class,
        `ActivitiesModule_ContributesEmergencyDalreZoActivityModule$EmergencyDetailsPharmacyActivitySubcomponent`::class
    ]
)
abstract class ActivitiesModule {

    // When an AddToCartActivity asks to be injected, it gets this factory, which builds a new
    // subcomponent for that activity instance.
    @Binds
    @IntoMap
    @ClassKey(AddToCartActivity::class)
    abstract fun bindAddToCartActivityInjectorFactory(factory: `ActivitiesModule_ContributeAddToCartActivityInjector$AddToCartActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // ArActivity needs its own key even though related AR activities follow, because a lookup
    // never falls back to a similar class.
    @Binds
    @IntoMap
    @ClassKey(ArActivity::class)
    abstract fun bindArActivityInjectorFactory(factory: `ActivitiesModule_ContributeArActivityInjector$ArActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // The key is ArTutorialActivity while the factory comes from the ArTutorialVideo contributor.
    // The key alone decides which activity receives it.
    @Binds
    @IntoMap
    @ClassKey(ArTutorialActivity::class)
    abstract fun bindArTutorialActivityInjectorFactory(factory: `ActivitiesModule_ContributeArTutorialVideoActivityInjector$ArTutorialActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Serves ArVideoActivity instances only; its subcomponent's bindings are separate from those
    // of the other AR entries.
    @Binds
    @IntoMap
    @ClassKey(ArVideoActivity::class)
    abstract fun bindArVideoActivityInjectorFactory(factory: `ActivitiesModule_ContributeArVideoActivityInjector$ArVideoActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // The factory parameter must be the Factory of a subcomponent listed in the module annotation,
    // or Dagger finds no binding for it.
    @Binds
    @IntoMap
    @ClassKey(ArticleDetailsActivity::class)
    abstract fun bindArticleDetailsActivityInjectorFactory(factory: `ActivitiesModule_ContributeArticleDetailsActivityInjector$ArticleDetailsActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Each BarcodeActivity instance gets a subcomponent of its own, built by this factory at
    // injection time.
    @Binds
    @IntoMap
    @ClassKey(BarcodeActivity::class)
    abstract fun bindBarcodeActivityInjectorFactory(factory: `ActivitiesModule_ContributeBarcodeActivity$BarcodeActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Serves only an activity whose class is exactly BaseActivity. An instance of a subclass is
    // looked up under its own class and never reaches this entry.
    @Binds
    @IntoMap
    @ClassKey(BaseActivity::class)
    abstract fun bindBaseActivityInjectorFactory(factory: `ActivitiesModule_ContributeBaseActivityInjector$BaseActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Maps CartContentsActivity to its factory. Its subcomponent can use any binding of the parent
    // component.
    @Binds
    @IntoMap
    @ClassKey(CartContentsActivity::class)
    abstract fun bindCartContentsActivityInjectorFactory(factory: `ActivitiesModule_ContributeCartContentsActivity$CartContentsActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // DebugActivity is bound like every other entry, so it is in the map in every build that
    // includes this module.
    @Binds
    @IntoMap
    @ClassKey(DebugActivity::class)
    abstract fun bindDebugActivityInjectorFactory(factory: `ActivitiesModule_ContributeDebugActivityInjector$DebugActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Serves DrugDetailsActivity. If this entry were removed, injecting that activity would fail
    // at run time rather than at build time.
    @Binds
    @IntoMap
    @ClassKey(DrugDetailsActivity::class)
    abstract fun bindDrugDetailsActivityInjectorFactory(factory: `ActivitiesModule_ContributeDrugDetailsActivityInjector$DrugDetailsActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Maps InteractionDetailsActivity to the factory of its listed subcomponent.
    @Binds
    @IntoMap
    @ClassKey(InteractionDetailsActivity::class)
    abstract fun bindInteractionDetailsActivityInjectorFactory(factory: `ActivitiesModule_ContributeInteractionDetailsActivityInjector$InteractionDetailsActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // IssueActivity and IssueActivityV2 have separate keys and separate subcomponents, so changing
    // the bindings of one leaves the other as it is.
    @Binds
    @IntoMap
    @ClassKey(IssueActivity::class)
    abstract fun bindIssueActivityInjectorFactory(factory: `ActivitiesModule_ContributeIssueActivityInjector$IssueActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Serves IssueActivityV2 only; an IssueActivity instance is looked up under the entry above.
    @Binds
    @IntoMap
    @ClassKey(IssueActivityV2::class)
    abstract fun bindIssueActivityV2InjectorFactory(factory: `ActivitiesModule_ContributeIssueActivityV2Injector$IssueActivityV2Subcomponent`.Factory): AndroidInjector.Factory<*>

    // Maps KioskActivity to its injector factory, used once for each activity instance that asks
    // for injection.
    @Binds
    @IntoMap
    @ClassKey(KioskActivity::class)
    abstract fun bindKioskActivityInjectorFactory(factory: `ActivitiesModule_ContributeKioskActivityInjector$KioskActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // MainActivity and MainActivityL are looked up separately. An activity class with no entry of
    // its own fails at injection with an error naming that class.
    @Binds
    @IntoMap
    @ClassKey(MainActivity::class)
    abstract fun bindMainActivityInjectorFactory(factory: `ActivitiesModule_ContributeMainActivityInjector$MainActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // The entry for MainActivityL, kept apart from MainActivity because the lookup uses the exact
    // class.
    @Binds
    @IntoMap
    @ClassKey(MainActivityL::class)
    abstract fun bindMainActivityLInjectorFactory(factory: `ActivitiesModule_ContributeMainActivityLInjector$MainActivityLSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Maps OnboardingActivity to its factory; OnboardingActivityL has its own entry below.
    @Binds
    @IntoMap
    @ClassKey(OnboardingActivity::class)
    abstract fun bindOnboardingActivityInjectorFactory(factory: `ActivitiesModule_ContributeOnboardingActivityInjector$OnboardingActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // OnboardingActivityL gets its own subcomponent, so each of the two onboarding classes can
    // have different bindings.
    @Binds
    @IntoMap
    @ClassKey(OnboardingActivityL::class)
    abstract fun bindOnboardingActivityLInjectorFactory(factory: `ActivitiesModule_ContributeOnboardingActivityLInjector$OnboardingActivityLSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Serves PharmacySearchActivity; PharmacySearchActivityL is looked up under the next key.
    @Binds
    @IntoMap
    @ClassKey(PharmacySearchActivity::class)
    abstract fun bindPharmacySearchActivityInjectorFactory(factory: `ActivitiesModule_ContributePharmacySearchActivityInjector$PharmacySearchActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // The entry for PharmacySearchActivityL, bound to the factory of its own listed subcomponent.
    @Binds
    @IntoMap
    @ClassKey(PharmacySearchActivityL::class)
    abstract fun bindPharmacySearchActivityLInjectorFactory(factory: `ActivitiesModule_ContributePharmacySearchActivityLInjector$PharmacySearchActivityLSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Maps PharmacySearchHelpActivity to its factory, separate from
    // PharmacySearchHelpActivityLand.
    @Binds
    @IntoMap
    @ClassKey(PharmacySearchHelpActivity::class)
    abstract fun bindPharmacySearchHelpActivityInjectorFactory(factory: `ActivitiesModule_ContributePharmacySearchHelpActivityInjector$PharmacySearchHelpActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // PharmacySearchHelpActivityLand needs this key of its own, since an instance is never matched
    // to the entry for a related class.
    @Binds
    @IntoMap
    @ClassKey(PharmacySearchHelpActivityLand::class)
    abstract fun bindPharmacySearchHelpActivityLandInjectorFactory(factory: `ActivitiesModule_ContributePharmacySearchHelpActivityLandInjector$PharmacySearchHelpActivityLandSubcomponent`.Factory): AndroidInjector.Factory<*>

    // Serves ReminderDetailsActivity with a subcomponent built anew for each instance.
    @Binds
    @IntoMap
    @ClassKey(ReminderDetailsActivity::class)
    abstract fun bindReminderDetailsActivityInjectorFactory(factory: `ActivitiesModule_ContributeReminderDetailsActivityInjector$ReminderDetailsActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Maps StartActivity to the factory of its listed subcomponent.
    @Binds
    @IntoMap
    @ClassKey(StartActivity::class)
    abstract fun bindStartActivityInjectorFactory(factory: `ActivitiesModule_ContributeStartActivityInjector$StartActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Maps StopActivity to its injector factory.
    @Binds
    @IntoMap
    @ClassKey(StopActivity::class)
    abstract fun bindStopActivityInjectorFactory(factory: `ActivitiesModule_ContributeStopActivityInjector$StopActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // Serves VideoActivity; ArVideoActivity is a different key with its own factory above.
    @Binds
    @IntoMap
    @ClassKey(VideoActivity::class)
    abstract fun bindVideoActivityInjectorFactory(factory: `ActivitiesModule_ContributeVideoActivityInjector$VideoActivitySubcomponent`.Factory): AndroidInjector.Factory<*>

    // The factory comes from the EmergencyDalreZo contributor, whose name differs from the key's
    // class. A second @ClassKey for the same class in this map would make the Dagger build fail.
    @Binds
    @IntoMap
    @ClassKey(EmergencyDetailsPharmacyActivity::class)
    abstract fun bindEmergencyDetailsPharmacyActivityInjectorFactory(factory: `ActivitiesModule_ContributesEmergencyDalreZoActivityModule$EmergencyDetailsPharmacyActivitySubcomponent`.Factory): AndroidInjector.Factory<*>
}
