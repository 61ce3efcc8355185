/*
 * Contract building a Single from three parameters; IoMainSingle3 wraps it in a scheduled start.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Single

interface UnscheduledSingle3<Return, Param1, Param2, Param3> {
    fun unscheduledStream(param: Param1, param2: Param2, param3: Param3): Single<Return>
}
