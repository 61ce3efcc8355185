/*
 * Parameterless Observable variant: start returns the implementer's unscheduledStream after
 * applying the ioMain extension to it.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Observable

interface IoMainObservable0<Return> : UnscheduledObservable0<Return> {
    fun start(): Observable<Return> {
        return unscheduledStream().ioMain()
    }
}
