/*
 * Adds OperationResult.Loading to the deque when the security manager reports that security is
 * required, and otherwise passes the deque on unchanged.
 */
package app.messages

import app.homescreen3.OperationResult
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityManager
import io.reactivex.Single
import java.util.Deque
import javax.inject.Inject

class SecurityMessageUseCase @Inject constructor(
    private val securityManager: SecurityManager
) : IoMainSingle<Deque<OperationResult>, Deque<OperationResult>> {

    /**
     * The check runs at subscription time rather than at construction.
     */
    override fun unscheduledStream(param: Deque<OperationResult>): Single<Deque<OperationResult>> =
        Single.fromCallable { param.apply { if (securityManager.isSecurityRequired()) add(OperationResult.Loading) } }
}
