/*
 * Loads user data, stores it in the injected UserStore as a side effect, and emits the same User.
 */
package app.preorder

import app.streams.UserLoader
import app.ui.helpers.computeToMainSingle
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import io.reactivex.Single
import javax.inject.Inject
import reservation.UserStore

class UserDataSource
@Inject
constructor(
    private val loadUserDataUseCase: UserLoader,
    private val userRepo: UserStore
) : IoMainSingle0<User> {

    override fun unscheduledStream(): Single<User> =
        loadUserDataUseCase.unscheduledStream()
            .flatMap {
                // Because the write is wrapped in fromCallable, it runs on each subscription and
                // only after loading succeeds.
                Single.fromCallable {
                    userRepo.setUser(it)
                    it
                }
                    .computeToMainSingle()
            }
}
