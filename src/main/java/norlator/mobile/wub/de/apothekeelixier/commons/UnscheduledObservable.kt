/*
 * Contract building an Observable from one parameter; IoMainObservable wraps it in start.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Observable

interface UnscheduledObservable<Return, Param> {
    fun unscheduledStream(param: Param): Observable<Return>
}
