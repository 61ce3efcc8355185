/*
 * Contract building a Completable from two parameters; IoMainCompletable2 wraps it in start.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Completable

interface UnscheduledCompletable2<Param1, Param2> {
    fun unscheduledStream(param1: Param1, param2: Param2): Completable
}
