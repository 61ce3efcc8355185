/*
 * One-parameter Single variant: start forwards the argument to unscheduledStream and applies the
 * ioMain extension.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Single

interface IoMainSingle<Return, Param> : UnscheduledSingle<Return, Param> {
    fun start(param: Param): Single<Return> {
        return unscheduledStream(param).ioMain()
    }
}
