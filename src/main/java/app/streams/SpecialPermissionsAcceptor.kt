/*
 * Records that the autostart permission was granted.
 */
package app.streams

import app.specialpermissions.AutostartPermissionUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject

class SpecialPermissionsAcceptor @Inject constructor(
    private val permissionsRepository: AutostartPermissionUseCase
) : IoMainCompletable0 {

    /**
     * fromAction defers the marking until subscription. The Completable completes after the call
     * returns, or errors if the call throws.
     */
    override fun unscheduledStream(): Completable = Completable.fromAction { permissionsRepository.markPermissionGranted() }
}
