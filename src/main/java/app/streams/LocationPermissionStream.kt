/*
 * Reports through a single-value Single whether the activity context holds location permission.
 */
package app.streams

import android.Manifest
import android.content.Context
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import app.ui.ext.hasPermission
import io.reactivex.Single
import javax.inject.Inject

class LocationPermissionStream @Inject constructor(
    @ForActivity private val context: Context
) : IoMainSingle0<Boolean> {

    companion object {
        /**
         * Both fine and coarse access are listed, so holding either one counts as permission.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override fun unscheduledStream(): Single<Boolean> =
        Single.fromCallable {
            // any returns true at the first entry for which hasPermission is true. fromCallable
            // runs the check again on every subscription, so a re-subscribe sees the current
            // state.
            LOCATION_PERMISSIONS.any { context.hasPermission(it) }
        }
}
