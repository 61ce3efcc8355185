/*
 * Contract building a parameterless Observable; IoMainObservable0 adds the scheduled start on top.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Observable

interface UnscheduledObservable0<Return> {
    fun unscheduledStream(): Observable<Return>
}
