package norlator.mobile.wub.de.apothekeelixier.modules.user.business;

import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User;

import io.reactivex.h_2;

public interface UserManager {
    h_2<User> getUser();

    h_2<User> updateUser(User user);
}
