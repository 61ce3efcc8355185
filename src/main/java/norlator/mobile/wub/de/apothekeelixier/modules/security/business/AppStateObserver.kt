/*
 * Tracks whether the app process is in the background and when the user last interacted, and
 * decides from these whether authentication is due. On construction it registers with the process
 * lifecycle and starts with a forced check: the timestamp is set to the earliest possible time and
 * both flags are set to true. Moving to the background records the current time.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence

import app.ui.helpers.logInfo

import javax.inject.Inject

import app.torvania.support.AppPreferences

import org.threeten.bp.LocalDateTime

import org.threeten.bp.temporal.ChronoUnit

@ApplicationScope
class AppStateObserver @Inject constructor(
    private val securityPersistence: GeneralSecurityPersistence,
    private val appPreferences: AppPreferences
) : LifecycleObserver {

    companion object {}

    var inBackground: Boolean = false
    var pendingCheck = false

    init {
        logInfo(this, "AppStateManager init")
        // init lastUserInteraction with some value, so new check for everyone
        updateAuthTime(true)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        inBackground = true
        pendingCheck = true
    }

    fun updateAuthTime(force: Boolean = false) {
        // A forced update writes LocalDateTime.MIN, so any later 30-second comparison counts as
        // expired.
        securityPersistence.lastUserInteraction = if (!force) {
            LocalDateTime.now()
        } else {
            LocalDateTime.MIN
        }
    }

    // this is the trigger for mandatory / sleep restart
    fun needsAuthentication(): Boolean {
        // Example: stopped at 10:00:00 and checked at 10:00:31, which is past the 30-second
        // window, so this is true.
        val legacyRequest = LocalDateTime.now().isAfter(
            securityPersistence.lastUserInteraction
                .plus(30L, ChronoUnit.SECONDS)
        )

        val firstAttempt = securityPersistence.pinAttemptCount == 0
        // Any one trigger is enough: the window expired while in background, no PIN attempts
        // recorded, or a check still pending.
        return (legacyRequest && inBackground) || firstAttempt || pendingCheck
    }

    // Lifecycle listener - just some helper events
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() {
        // Flags the pharmacy data for refresh each time the process is created.
        appPreferences.setShouldRefreshPharmacy(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // get the current timestamp now
        updateAuthTime()
        inBackground = true
    }
}
