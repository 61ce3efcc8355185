/*
 * Contract building a Completable from three parameters; IoMainCompletable3 wraps it in a
 * scheduled start.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Completable

interface UnscheduledCompletable3<Param1, Param2, Param3> {
    fun unscheduledStream(param1: Param1, param2: Param2, param3: Param3): Completable
}
