/*
 * Contract building a parameterless Single; IoMainSingle0 adds the scheduled start on top.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Single

interface UnscheduledSingle0<Return> {
    fun unscheduledStream(): Single<Return>
}
