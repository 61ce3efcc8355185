/*
 * Wraps UserStore.getUser in a Single. fromCallable defers the call until subscription, so each
 * subscriber reads the store again.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import io.reactivex.Single
import javax.inject.Inject
import reservation.UserStore

class UserSingle @Inject constructor(private val inMemoryUserRepo: UserStore) :
    IoMainSingle0<User> {

    override fun unscheduledStream(): Single<User> = Single.fromCallable { inMemoryUserRepo.getUser() }
}
