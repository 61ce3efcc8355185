/*
 * Routes an AppNavigation target for one pharmacy to the matching screen, helper navigator,
 * external app or browser. The choice depends on the pharmacy's app configuration and on whether
 * the hosting activity is MainActivity. navigateTo returns false at once while the pharmacy's user
 * interaction blockage is enabled. Otherwise it hides the keyboard and dispatches in a when, where
 * any branch that cannot act sets a flag that ends in a toast and a false result. On tablets a
 * callback request goes through an Rx user lookup that either sends a callback e-mail or shows a
 * dialog offering the user data dialog.
 */
package app.navigation3

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import de.wortundbildverlag.mobil.torvania.R
import dialogs.AlertDialogBuilder
import app.meldalix.AppNavigationHandler as DrugScreensNavigation
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.user.business.UserManager
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity
import norlator.mobile.wub.de.apothekeelixier.ui.commons.BrowserLauncher
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboard
import norlator.mobile.wub.de.apothekeelixier.ui.kiosk.KioskActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import app.emergency.EmergencyNavigator as EmergencyPharmacyNavigation
import app.navigation3.NavigationFragmentRouter as KnowledgeScreenNavigation
import app.navigation3.SpecialOffersLauncher as SpecialOffersNavigation
import app.navigation3.ServiceCatalogLauncher as IxtaNoNavigation
import app.ui.helpers.clearFragments
import app.homescreen2.HomeScreenFragment
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import activity.NavigationDispatcher as SettingsNavigation
import app.torvania.support.AppPaths
import app.torvania.support.ContactIntents
import app.torvania.support.Logger
import app.torvania.support.IntentActions as PhoneIntentActions
import theme.Themer
import app.tracking.TrackingManager
import app.fragment.transition.TransformingFragmentReplacer
import javax.inject.Inject

/**
 * One instance per activity scope, bound to the injected activity; the helper navigators decide
 * how their own targets open.
 */
@ActivityScope
class PharmacyNavigator @Inject constructor(
	private val activity: AppCompatActivity,
	// Provides access to phone related intents like call
	private val phoneIntentActions: PhoneIntentActions,
	private val deviceType: DeviceType,
	private val trackingManager: TrackingManager,
	private val userManager: UserManager,
	private val themer: Themer,
	// Handles navigation / intents related to the knowledge screens
	private val knowledgeScreensNavigation: KnowledgeScreenNavigation,
	private val settingsNavigation: SettingsNavigation,
	private val specialOffersNavigation: SpecialOffersNavigation,
	private val emergencyPharmacyNavigation: EmergencyPharmacyNavigation,
	private val meldaLixNavigation: DrugScreensNavigation,
	private val ixtaNoNavigation: IxtaNoNavigation,
	private val trackedOpenPharmacyNavigation: TrackedOpenPharmacyNavigation
) {

	/**
	 * Holds an action that dismisses the last missing-callback-info dialog; disposing it before a
	 * new dialog is shown dismisses the earlier one.
	 */
	private var dialogDisposable: Disposable = Disposables.empty()
	/**
	 * Subscription of the current tablet callback user lookup; disposed before each new lookup, so
	 * this class keeps at most one alive.
	 */
	private var callbackDisposable: Disposable = Disposables.empty()

	/**
	 * Main navigation method which can open a specific screen and/or navigate to specific urls
	 *
	 * @return false if user interaction is blocked or the navigation is unsupported, true otherwise
	 */
	fun navigateTo(navigateTo: AppNavigation, pharmacy: DalreZo): Boolean {
		// Feature switches from the pharmacy's app config, each gating its matching contact branch
		// below.
		val callback = pharmacy.appConfig.callback
		val email = pharmacy.appConfig.email
		val shop = pharmacy.appConfig.shop

		// A blocked pharmacy gets no navigation, no toast and no keyboard change; the caller only
		// sees false.
		if (pharmacy.appConfig.userInteractionBlockage.enabled) {
			return false
		}
		// Set by any branch that cannot serve the target and checked once after the when.
		var isUnsupportedNavigation = false
		Logger.warn("Navigate to $navigateTo")

		// Hidden before dispatch, so the keyboard is gone even when the target turns out to be
		// unsupported.
		activity.hideKeyboard()

		when (navigateTo) {
			AppNavigation.HOMESCREEN -> {
				// Inside MainActivity the fragments are swapped for the home screen; elsewhere
				// MainActivity is started with a null navigation URI.
				if (activity is MainActivity) {
					openMainScreen()
				} else {
					MainActivity.openScreen(activity, null, true)
				}
			}

			AppNavigation.PHARMACY -> {
				if (activity is MainActivity) {
					val serviceCatalogOpen = ixtaNoNavigation.showServiceCatalog(pharmacy.appConfig)
					isUnsupportedNavigation = !serviceCatalogOpen
				} else {
					// Outside MainActivity the current activity is only finished, and the method
					// still returns true.
					activity.finish()
				}
			}

			// EMERGENCY
			AppNavigation.EMERGENCY, AppNavigation.EMERGENCY_WIDGET -> {
				// Both emergency targets pass navigateTo on, so the helper receives which of the
				// two was requested.
				val emergencyPharmacyOpen = emergencyPharmacyNavigation.handleNavigation(navigateTo, pharmacy.appConfig)
				isUnsupportedNavigation = !emergencyPharmacyOpen
			}

			AppNavigation.PHARMACY_MAP -> {
				// Counted as supported here; a missing map app is only logged inside
				// TrackedOpenPharmacyNavigation.
				trackedOpenPharmacyNavigation.openPharmacyInMaps(pharmacy)
			}

			AppNavigation.SPECIAL_OFFERS -> {
				if (activity is MainActivity) {
					val specialOffersOpen = specialOffersNavigation.openSpecialOffers(pharmacy.appConfig)
					isUnsupportedNavigation = !specialOffersOpen
				} else {
					activity.finish()
				}
			}

			in SettingsNavigation.settingsNavigations -> {
				// Picked by membership in the helper's target collection; when takes the first
				// matching branch, so a target listed here and in the no-op list below is handled
				// here.
				if (activity is MainActivity) {
					val settingsNavigationOpen = settingsNavigation.navigate(navigateTo)
					isUnsupportedNavigation = !settingsNavigationOpen
				} else {
					activity.finish()
				}
			}

			in KnowledgeScreenNavigation.knowledgeNavigations -> {
				if (activity is MainActivity) {
					val knowledgeOpen = knowledgeScreensNavigation.showNavigation(navigateTo, pharmacy)
					isUnsupportedNavigation = !knowledgeOpen
				} else {
					// Restart the activity and show the magazines
					activity.finish()
					// Starts MainActivity with the MAGAZINES URI, not the URI of the requested
					// knowledge target.
					MainActivity.openScreen(activity, activity.getString(AppNavigation.MAGAZINES.intentNavigationUri))
				}
			}

			in DrugScreensNavigation.navigationItems -> {
				if (activity is MainActivity) {
					val drugsScreensOpen = meldaLixNavigation.navigate(navigateTo, pharmacy)
					isUnsupportedNavigation = !drugsScreensOpen
				} else {
					// Restart the activity and show the requested screen
					activity.finish()
					// Unlike the knowledge branch, the requested target's own URI is passed to
					// MainActivity.
					MainActivity.openScreen(activity, activity.getString(navigateTo.intentNavigationUri))
				}
			}

			AppNavigation.KIOSK ->
				if (AppPaths.isAvo)
					// Kiosk targets are refused while AppPaths.isAvo is true; otherwise KIOSK_V2
					// differs from KIOSK only by the true passed to start.
					isUnsupportedNavigation = true
				else
					KioskActivity.start(activity)

			AppNavigation.KIOSK_V2 ->
				if (AppPaths.isAvo)
					isUnsupportedNavigation = true
				else
					KioskActivity.start(activity, true)

			// Open AR Scanner
			AppNavigation.AR_SCANNER ->
				ArActivity.start(activity)

			// WEBSITES / EMAIL / PHONE
			AppNavigation.CALLBACK, AppNavigation.CALLBACK_DRAWER ->
				if (callback.enabled) {
					// Tablets e-mail a callback request built from the stored user, phones dial
					// the pharmacy's number; the tracking call runs in both cases, on tablets
					// before the user lookup has delivered.
					if (deviceType.isTablet) fetchUserAndSendCallback(pharmacy)
					else phoneIntentActions.dial(pharmacy.phone)
					trackingManager.logEmergencyCall()
				} else {
					isUnsupportedNavigation = true
				}

			AppNavigation.HOMEPAGE -> {
				if (!pharmacy.appConfig.homepage.enabled) {
					isUnsupportedNavigation = true
				} else {
					trackingManager.logHomepage()
					// The URL comes from the pharmacy itself, while the shop branch reads it from
					// appConfig.
					val url: String = pharmacy.homepage
					BrowserLauncher(activity, url).openInBrowser()
				}
			}

			AppNavigation.MAIL -> {
				if (!email.enabled) {
					isUnsupportedNavigation = true
				} else {
					// pharmacy.email is forced non-null once the e-mail switch is on; the lambda
					// shows a short toast when the e-mail cannot be sent.
					ContactIntents.sendEmail(activity, pharmacy.email!!, activity.getString(R.string.contact_email)) {
						Toast.makeText(activity, R.string.message_no_email_clients_found, Toast.LENGTH_SHORT).show()
					}
					trackingManager.logPharmacyEmail()
				}
			}
			AppNavigation.SHOP -> {
				if (shop.enabled) {
					// Throws if the shop is enabled without a URL.
					val url: String = pharmacy.appConfig.shop.url!!
					BrowserLauncher(activity, url).openInBrowser()
				} else {
					isUnsupportedNavigation = true
				}
			}
			
			AppNavigation.NO_NAVIGATION -> {
				// Explicitly ends in the unsupported toast and false.
				isUnsupportedNavigation = true
			}

			// No action for these targets here
			AppNavigation.EMERGENCY_RESULTS,
			AppNavigation.MY_MEDICINES,
			AppNavigation.PLANNER,
			AppNavigation.PREORDER,
			AppNavigation.REMINDERS,
			AppNavigation.INTERACTIONS,
			AppNavigation.LEAFLET,
			AppNavigation.KNOWLEDGE,
			AppNavigation.NEWS,
			AppNavigation.MAGAZINES,
			AppNavigation.ARTICLES,
			AppNavigation.LIBRARY_MAGAZINES,
			AppNavigation.KNOWLEDGE_LABO,
			AppNavigation.KNOWLEDGE_HERBS,
			AppNavigation.KNOWLEDGE_GLOSSARY,
			AppNavigation.KNOWLEDGE_ADVISER,
			AppNavigation.CONTACT_MENU_PARENT,
			AppNavigation.SETTINGS,
			AppNavigation.SETTINGS_FEEDBACK,
			AppNavigation.SETTINGS_DATA_SAVE,
			AppNavigation.SETTINGS_MY_DATA,
			AppNavigation.SETTINGS_RESELECT_APO,
			AppNavigation.SETTINGS_DATA_USAGE,
			AppNavigation.SETTINGS_PIN,
			AppNavigation.PRIVACY,
			AppNavigation.IMPRINT,
			AppNavigation.PLANNER_PLUS,
			AppNavigation.ABOUT -> {
			}

			else -> {
			}
		}
		// Every refused branch ends here with a long toast and false.
		if (isUnsupportedNavigation) {
			Toast.makeText(activity, R.string.feature_not_available, Toast.LENGTH_LONG).show()
			Logger.warn("UNSUPPORTED navigation to= navigateTo")
			return false
		}
		// True also covers the no-op targets and the branches that only finish or restart the
		// activity.
		return true
	}

	/**
	 * Reused by the HOMESCREEN branch; outside MainActivity it starts MainActivity with the true
	 * flag.
	 */
	fun openMainScreen() {
		if (activity is MainActivity) {
			showDisposableFragment(activity)
		} else {
			MainActivity.openScreen(activity, null, true)
		}
	}

	/**
	 * Starts MainActivity with the reminders URI even when the current activity is already
	 * MainActivity.
	 */
	fun openReminders() {
		MainActivity.openScreen(activity, activity.getString(AppNavigation.REMINDERS.intentNavigationUri))
	}

	/**
	 * Each read calls settingsNavigation.navigate with SETTINGS_PIN and reports its negated
	 * result.
	 */
	val isSettingsPinBlocked: Boolean
		get() = isNavigationBlockedBySettings(AppNavigation.SETTINGS_PIN)

	fun suppressMissingCallbackInfo() {
		// Run by the yes button of the missing callback info dialog.
		settingsNavigation.openUserDataDialog(true)
	}

	private fun isNavigationBlockedBySettings(navigateTo: AppNavigation): Boolean {
		return !settingsNavigation.navigate(navigateTo)
	}

	private fun sendCallbackEmail(dalreZo: DalreZo, user: User) {
		val email = dalreZo.email!!
		val subject = activity.getString(R.string.email_callback_subject)
		// The user's name falls back to an empty string; the phone is non-empty here because
		// fetchUserAndSendCallback checks it first.
		val text = activity.getString(R.string.email_callback_text, dalreZo.name, user.phone, user.name ?: "")
		ContactIntents.sendEmail(activity, email, subject, text) {
			Toast.makeText(activity, R.string.message_no_email_clients_found, Toast.LENGTH_SHORT).show()
		}
	}

	private fun fetchUserAndSendCallback(dalreZo: DalreZo) {
		// Disposing the previous lookup first keeps a repeated tap from leaving two subscriptions
		// that each send an e-mail.
		callbackDisposable.dispose()
		callbackDisposable = userManager.user
			.subscribe { user ->
				if (TextUtils.isEmpty(user.phone)) {
					showMissingCallbackInfoDialog()
				} else {
					sendCallbackEmail(dalreZo, user)
				}
			}
	}

	private fun showDisposableFragment(activity: AppCompatActivity) {
		// Existing fragments are cleared before the home screen is shown, and it gets no
		// back-stack entry.
		clearFragments(activity.supportFragmentManager)
		TransformingFragmentReplacer(activity.supportFragmentManager, HomeScreenFragment(), addToBackstack = false).show()
	}

	private fun showMissingCallbackInfoDialog() {
		val dialog = AlertDialogBuilder.create(activity)
			.setMessage(R.string.missing_callback_info_dialog)
			.setNegativeButton(R.string.button_no, null)
			.setPositiveButton(R.string.button_yes) { _: DialogInterface?, _: Int -> suppressMissingCallbackInfo() }
			.show()
		// Themed after show; then the old disposable dismisses any earlier dialog and is replaced
		// by one that dismisses this dialog.
		themer.applyTo(dialog)
		dialogDisposable.dispose()
		dialogDisposable = Disposables.fromAction { dialog.dismiss() }
	}

	companion object
}
