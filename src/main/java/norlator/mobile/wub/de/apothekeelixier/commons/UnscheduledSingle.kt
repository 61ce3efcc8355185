/*
 * Contract building a Single from one parameter; IoMainSingle wraps it in a scheduled start.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Single

interface UnscheduledSingle<Return, Param> {
    fun unscheduledStream(param: Param): Single<Return>
}
