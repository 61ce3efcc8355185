/*
 * Exposes the stored user as Singles; reads and writes happen only on subscription, and updateUser
 * writes the user first, then re-reads it, so it returns what the storage holds afterwards.
 */
package app.user

import app.di4.UserStorage
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.user.business.UserManager
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
class UserManagerImpl @Inject constructor(private val userPersistence: UserStorage) : UserManager {

  override fun getUser(): Single<User> = Single.fromCallable { userPersistence.user }

  override fun updateUser(user: User): Single<User> = Completable.fromAction {
    userPersistence.user = user
  }.andThen(getUser())
}
