/*
 * Exposes the connection status stream from the injected ApiConnection unchanged, as the
 * unscheduled stream required by IoMainObservable0.
 */
package app.reminder

import app.connection.ApiConnection
import app.status.ConnectionState
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import io.reactivex.Observable
import javax.inject.Inject

class ReminderObservable @Inject constructor(
    private val repository: ApiConnection
) : IoMainObservable0<ConnectionState> {

    override fun unscheduledStream(): Observable<ConnectionState> = repository.observeStatus()
}
