/*
 * Contract building a Single from two parameters; IoMainSingle2 wraps it in start.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Single

interface UnscheduledSingle2<Return, Param1, Param2> {
    fun unscheduledStream(param: Param1, param2: Param2): Single<Return>
}
