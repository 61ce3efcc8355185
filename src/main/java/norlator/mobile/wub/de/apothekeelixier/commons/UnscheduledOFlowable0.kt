/*
 * Contract building a parameterless Flowable; IoMainFlowable0 adds the scheduled start on top.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Flowable

interface UnscheduledOFlowable0<Return> {
    fun unscheduledStream(): Flowable<Return>
}
