/*
 * One-parameter Observable variant: start forwards the argument to unscheduledStream and applies
 * the ioMain extension to the result.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Observable

interface IoMainObservable<Return, Param> : UnscheduledObservable<Return, Param> {
    fun start(param: Param): Observable<Return> {
        return unscheduledStream(param).ioMain()
    }
}
