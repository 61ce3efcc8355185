/*
 * Contract building a Completable from one parameter; IoMainCompletable adds the scheduled start.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Completable

interface UnscheduledCompletable<Param> {
    fun unscheduledStream(param: Param): Completable
}
