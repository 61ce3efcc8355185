// Stand-in for the fused location provider of the Play services app, which answers LocationServices.API and
// ActivityRecognition.API on a phone: Robolectric has no Play services, so the app's GoogleApiClient (through
// rxlocation) could never connect. Here the clients connect at once and FusedLocationApi answers with the locations
// the phone's own LocationManager has (tests set them through Robolectric's ShadowLocationManager).
package com.google.android.gms.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.IAccountAccessor
import java.io.FileDescriptor
import java.io.PrintWriter
import android.location.LocationManager as PhoneLocation

object LocationServices {
    @JvmField val API = Api("LocationServices.API", HostClient.Builder, Api.ClientKey())
    @JvmField val FusedLocationApi: FusedLocationProviderApi = FusedLocationHost()
}

object ActivityRecognition {
    @JvmField val API = Api("ActivityRecognition.API", HostClient.Builder, Api.ClientKey())
}

/** A client that needs no Play services: it is connected as soon as it is asked to, answering on its [looper]. */
class HostClient(private val looper: Looper, private val connection: ConnectionCallbacks) : Api.Client {
    private var connected = false

    /**
     * Connecting never fails. The success report is posted to the client's looper without binding
     * to anything, whereas a real client first binds to the Play services app and can fail to
     * connect.
     */
    override fun connect(callbacks: BaseGmsClient.ConnectionProgressReportCallbacks) {
        connected = true
        Handler(looper).post { callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS) }
    }
    override fun disconnect(reason: String) = disconnect()
    override fun disconnect() { connected = false }
    override fun isConnected() = connected
    override fun isConnecting() = false
    override fun getRemoteService(accessor: IAccountAccessor?, scopes: Set<Scope>?) {
        Handler(looper).post { connection.onConnected(null) }
    }
    override fun requiresSignIn() = false
    override fun onUserSignOut(callbacks: BaseGmsClient.SignOutCallbacks) = callbacks.onSignOutComplete()
    override fun requiresAccount() = false
    override fun requiresGooglePlayServices() = false
    override fun providesSignIn() = false
    override fun getSignInIntent(): Intent? = null
    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {}
    override fun getServiceBrokerBinder(): IBinder? = null
    override fun getRequiredFeatures() = emptyArray<Feature>()
    override fun getEndpointPackageName() = ""
    override fun getMinApkVersion() = 0
    override fun getAvailableFeatures() = emptyArray<Feature>()
    override fun getScopesForConnectionlessNonSignIn() = emptySet<Scope>()
    override fun getLastDisconnectMessage(): String? = null

    object Builder : Api.AbstractClientBuilder<HostClient, Api.ApiOptions.NoOptions>() {
        override fun buildClient(
            context: Context, looper: Looper, settings: ClientSettings, options: Api.ApiOptions.NoOptions?,
            callbacks: ConnectionCallbacks, failed: OnConnectionFailedListener
        ) = HostClient(looper, callbacks)
    }
}

/** Hands the listener the phone's last known location at once and the locations its providers report after. */
class FusedLocationHost : FusedLocationProviderApi {
    private val forwards = HashMap<LocationListener, android.location.LocationListener>()

    /** The phone's location service, once the app holds a location permission, as the host demands. */
    private fun phone(client: GoogleApiClient): PhoneLocation = client.context.run {
        if (listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).none { checkSelfPermission(it) == PERMISSION_GRANTED }) {
            throw SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.")
        }
        getSystemService(PhoneLocation::class.java)
    }
    private fun done(): PendingResult<Status> = PendingResults.immediatePendingResult(Status.RESULT_SUCCESS)

    /**
     * This is the newer, by fix time, of the phone's GPS and network last known fixes, or null
     * when neither has one, rather than the fused provider's own last location.
     */
    override fun getLastLocation(client: GoogleApiClient): Location? = phone(client).let { phone ->
        listOf(PhoneLocation.GPS_PROVIDER, PhoneLocation.NETWORK_PROVIDER).mapNotNull(phone::getLastKnownLocation).maxByOrNull { it.time }
    }

    override fun requestLocationUpdates(
        client: GoogleApiClient, request: LocationRequest, listener: LocationListener, looper: Looper?
    ): PendingResult<Status> {
        val phone = phone(client)
        val on = looper ?: Looper.myLooper()!!
        val forward = android.location.LocationListener { listener.onLocationChanged(it) }
        forwards[listener] = forward
        // Only the GPS provider is asked, at the request's interval and with no minimum distance.
        // The request's priority and its other settings are never read, whereas the fused provider
        // picks its sources from the priority.
        phone.requestLocationUpdates(PhoneLocation.GPS_PROVIDER, request.interval, 0f, forward, on)
        getLastLocation(client)?.let { Handler(on).post { if (forwards[listener] === forward) forward.onLocationChanged(it) } }
        return done()
    }

    override fun requestLocationUpdates(client: GoogleApiClient, request: LocationRequest, listener: LocationListener): PendingResult<Status> =
        requestLocationUpdates(client, request, listener, null)

    override fun removeLocationUpdates(client: GoogleApiClient, listener: LocationListener): PendingResult<Status> {
        forwards.remove(listener)?.let { phone(client).removeUpdates(it) }
        return done()
    }

    /**
     * Each method from here down throws UnsupportedOperationException, where the real API serves
     * these calls.
     */
    override fun getLocationAvailability(client: GoogleApiClient): LocationAvailability = throw UnsupportedOperationException()
    override fun requestLocationUpdates(client: GoogleApiClient, request: LocationRequest, callback: LocationCallback, looper: Looper?): PendingResult<Status> = throw UnsupportedOperationException()
    override fun requestLocationUpdates(client: GoogleApiClient, request: LocationRequest, intent: android.app.PendingIntent): PendingResult<Status> = throw UnsupportedOperationException()
    override fun removeLocationUpdates(client: GoogleApiClient, intent: android.app.PendingIntent): PendingResult<Status> = throw UnsupportedOperationException()
    override fun removeLocationUpdates(client: GoogleApiClient, callback: LocationCallback): PendingResult<Status> = throw UnsupportedOperationException()
    override fun setMockMode(client: GoogleApiClient, mock: Boolean): PendingResult<Status> = throw UnsupportedOperationException()
    override fun setMockLocation(client: GoogleApiClient, location: Location): PendingResult<Status> = throw UnsupportedOperationException()
    override fun flushLocations(client: GoogleApiClient): PendingResult<Status> = throw UnsupportedOperationException()
}
