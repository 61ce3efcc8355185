package app.torvania.support

import android.Manifest
import android.app.Activity
import android.view.View
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener

/**
 * Asks for runtime permissions; where one is denied, a snackbar on `view` explains with `message` what it is needed for.
 */
object PermissionRequester {

    /**
     * The listener and the snackbar both get the result. The snackbar appears only on denial.
     */
    fun requestPermission(activity: Activity, view: View, permission: String, message: String, listener: PermissionListener) {
        Dexter.withContext(activity)
            .withPermission(permission)
            .withListener(
                CompositePermissionListener(listener, SnackbarOnDeniedPermissionListener.Builder.with(view, message).build())
            )
            .check()
    }

    /**
     * Asks for the location permission and calls [onGranted] when it is given.
     */
    fun requestPermission(activity: Activity, view: View, message: String, onGranted: () -> Unit) =
        request(activity, view, message, onGranted, null)

    /**
     * Asks for the location permission, then calls [onGranted] or [onDenied].
     */
    fun request(activity: Activity, view: View, message: String, onGranted: () -> Unit, onDenied: (() -> Unit)?) =
        requestPermission(
            activity, view, Manifest.permission.ACCESS_FINE_LOCATION, message,
            CallbackPermissionListener({ onGranted() }, { onDenied?.invoke() })
        )

    /**
     * The snackbar shows when any of the permissions is denied. The listener still gets the full
     * report.
     */
    fun requestPermissions(
        activity: Activity,
        view: View,
        message: String,
        listener: MultiplePermissionsListener,
        vararg permissions: String
    ) {
        // check() starts the request. Nothing is asked before it.
        Dexter.withContext(activity)
            .withPermissions(*permissions)
            .withListener(
                CompositeMultiplePermissionsListener(
                    listener, SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(view, message).build()
                )
            )
            .check()
    }
}
