/*
 * Contract building a parameterless Maybe; IoMainMaybe0 adds the scheduled start on top.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Maybe

interface UnscheduledMaybe0<Return> {
    fun unscheduledStream(): Maybe<Return>
}
