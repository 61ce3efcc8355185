/*
 * start applies ioMain to the Maybe built from one parameter; Param comes first here, unlike
 * UnscheduledMaybe.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Maybe

interface IoMainMaybe<Param, Return> : UnscheduledMaybe<Return, Param> {
    fun start(param: Param): Maybe<Return> {
        return unscheduledStream(param).ioMain()
    }
}
