/*
 * Asks the tracking-prompt use case whether a prompt is due and, if so, appends an empty entry to
 * the given queue of user notices before passing that same queue on.
 */
package app.messages

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import app.homescreen3.OperationResult as InfoForUser
import io.reactivex.Single
import app.tracking.TrackingPromptUseCase
import java.util.Deque
import javax.inject.Inject

class TrackingPromptInfoSingle @Inject constructor(
    private val shouldShowTrackingPermissionPromptUseCase: TrackingPromptUseCase
) : IoMainSingle<Deque<InfoForUser>, Deque<InfoForUser>> {

    override fun unscheduledStream(param: Deque<InfoForUser>): Single<Deque<InfoForUser>> =
        shouldShowTrackingPermissionPromptUseCase.execute()
            .map { shouldShow ->
                if (shouldShow) {
                    // Mutates the caller's deque in place at its tail.
                    param.add(InfoForUser.Empty)
                }
                param
            }
}
