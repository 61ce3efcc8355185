/*
 * Two-parameter variant: start forwards both arguments to unscheduledStream and applies the ioMain
 * extension to the resulting Completable.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Completable

interface IoMainCompletable2<Param1, Param2> : UnscheduledCompletable2<Param1, Param2> {
    fun start(param1: Param1, param2: Param2): Completable {
        return unscheduledStream(param1, param2).ioMain()
    }
}
