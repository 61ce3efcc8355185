/*
 * Contract building a parameterless Completable; IoMainCompletable0 adds the scheduled start on
 * top.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import io.reactivex.Completable

interface UnscheduledCompletable0  {
    fun unscheduledStream(): Completable
}
