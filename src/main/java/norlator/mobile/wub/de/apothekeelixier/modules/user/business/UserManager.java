/*
 * Asynchronous contract for loading the user and saving an updated user, each one as an RxJava
 * Single.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.user.business;

import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User;

import io.reactivex.Single;

public interface UserManager {
    Single<User> getUser();

    Single<User> updateUser(User user);
}
