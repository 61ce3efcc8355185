/*
 * Persists the user by reading the saved user from UserManager, merging in what UserStore holds,
 * and writing the result back through updateUser.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.modules.user.business.UserManager
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import reservation.UserStore

/**
 * Saves the user data when stream is subscribed.
 */
class UserSaver @Inject constructor(
    private val userManager: UserManager,
    private val userRepo: UserStore
) : IoMainCompletable0 {

    /**
     * ignoreElement drops the updated user, while an error from any step still fails the
     * Completable.
     */
    override fun unscheduledStream(): Completable =
        userManager.user
            .flatMap { savedUser ->
                mergeSavedUser(savedUser)
                    .flatMap {
                        userManager.updateUser(it)
                    }
            }
            .ignoreElement()

    /**
     * Reads the store when the Single is subscribed and merges the result through savedUser.copy.
     */
    private fun mergeSavedUser(savedUser: User): Single<User> =
        Single.fromCallable { userRepo.getUser() }
            .map { savedUser.copy(it) }
}
