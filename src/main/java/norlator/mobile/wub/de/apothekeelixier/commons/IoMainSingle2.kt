/*
 * Two-parameter Single variant: start forwards both arguments to unscheduledStream and applies the
 * ioMain extension to the resulting Single.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Single

interface IoMainSingle2<Return, Param1, Param2> :
    UnscheduledSingle2<Return, Param1, Param2> {
    fun start(param1: Param1, param2: Param2): Single<Return> {
        return unscheduledStream(param1, param2).ioMain()
    }
}
