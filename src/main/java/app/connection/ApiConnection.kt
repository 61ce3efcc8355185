/*
 * Publishes the state of a Google API client with activity recognition and location services as an
 * RxJava stream. Subscribing starts the connection and disposing stops it. Connect, suspend and
 * failure callbacks become ConnectionState values, which are pushed through one shared subject.
 * That subject hands its latest value to each new subscriber.
 */
package app.connection

import android.content.Context
import android.os.Bundle
import app.status.ConnectionState
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import javax.inject.Inject

@ApplicationScope
class ApiConnection @Inject constructor(@ForApplication private val context: Context) {

    private val apiClient: GoogleApiClient = GoogleApiClient.Builder(context,
        object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(data: Bundle?) = statusSubject.onNext(ConnectionState.Connected)
            override fun onConnectionSuspended(code: Int) = statusSubject.onNext(ConnectionState.Suspended(code))
        },
        this::onConnectionResult
    )
        .addApi(com.google.android.gms.location.ActivityRecognition.API)
        .addApi(com.google.android.gms.location.LocationServices.API)
        .build()


    /**
     * This is declared after apiClient. The callbacks only reach it once connect() has run from a
     * subscription, and by then it already exists.
     */
    private val statusSubject: Subject<ConnectionState> = io.reactivex.subjects.BehaviorSubject.create()


    private fun onConnectionResult(connectionResult: ConnectionResult) {
        statusSubject.onNext(ConnectionState.ConnectionError(connectionResult))
    }


    private fun disconnect() {
        apiClient.disconnect()
    }


    fun observeStatus(): Observable<ConnectionState> = statusSubject
        .doOnSubscribe { apiClient.connect() }
        .doOnDispose(::disconnect)

}
