/*
 * Contract building a Maybe from one parameter, with Return declared before Param.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Maybe

interface UnscheduledMaybe<Return, Param> {
    fun unscheduledStream(param: Param): Maybe<Return>
}
