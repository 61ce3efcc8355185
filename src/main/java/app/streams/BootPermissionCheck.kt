/*
 * Decides whether a special autostart permission still blocks the app. The stream completes when
 * nothing is needed, and otherwise fails with a SpecialBootPermissionException that carries the
 * requirement. The granted check runs lazily on subscription. Component availability and then the
 * requirement are queried only when the earlier checks do not settle it.
 */
package app.streams

import app.specialpermissions.AutostartPermissionUseCase
import app.specialpermissions2.SpecialBootPermissionException
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.SpecialBootPermissionRequirement
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class BootPermissionCheck @Inject constructor(
    private val manufacturerSecurityPermissionsRepo: AutostartPermissionUseCase
) : IoMainCompletable0 {

    override fun unscheduledStream(): Completable = Single.fromCallable(::checkPermissionGranted)
        .flatMapCompletable { permissionChecked ->
            when {
                // A granted permission ends the check at once, so availability and requirement are
                // never queried in that case.
                permissionChecked -> Completable.complete()
                !manufacturerSecurityPermissionsRepo.isAutostartComponentAvailable() ->
                    Completable.complete()
                else -> {
                    val requirement = manufacturerSecurityPermissionsRepo.getRequirement()
                    // Any requirement other than NotRequired is passed inside the error to the
                    // subscriber.
                    when (requirement) {
                        SpecialBootPermissionRequirement.NotRequired -> Completable.complete()
                        else -> Completable.error(SpecialBootPermissionException(requirement))
                    }
                }
            }
        }

    private fun checkPermissionGranted() = manufacturerSecurityPermissionsRepo.isPermissionGranted()
}
