/*
 * Three-parameter variant: start forwards all three arguments unchanged to unscheduledStream, then
 * applies the ioMain extension to the returned Completable before handing it back.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Completable

interface IoMainCompletable3<Param1, Param2, Param3> :
    UnscheduledCompletable3<Param1, Param2, Param3> {
        fun start(param1: Param1, param2: Param2, param3: Param3): Completable {
            return unscheduledStream(param1, param2, param3).ioMain()
    }
}
