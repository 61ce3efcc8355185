/*
 * Hands the user manager's user property straight to callers as the stream, with no scheduling or
 * extra work of its own.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.user.business.UserManager
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import javax.inject.Inject

class UserLoader @Inject constructor(
    private val userManager: UserManager
) : IoMainSingle0<User> {

    override fun unscheduledStream() = userManager.user
}
