/*
 * Builds the user's message list by creating an empty linked list and passing it through seven
 * message use cases, one after another. Each use case may append to the same deque and then hands
 * it on. The order of entries in the deque therefore follows the order of the stages.
 */
package app.messages

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import app.homescreen3.OperationResult
import io.reactivex.Single
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject

/**
 * Collects the pending messages for the user into one deque by running each message use case in turn.
 */
class MessageUseCases @Inject constructor(
    private val addPharmacyMessageUseCase: PharmacyMessageUseCase,
    private val addSubscriptionMessageUseCase: SubscriptionMessageUseCase,
    private val addRemindersMessageUseCase: RemindersMessageUseCase,
    private val addNoReservationsMessageUseCase: NoReservationsMessageUseCase,
    private val addSecurityMessageUseCase: SecurityMessageUseCase,
    private val addOnBoardingMessageUseCase: OnboardingMessageUseCase,
    private val addTrackingIfNeededUseCase: TrackingPromptInfoSingle
) : IoMainSingle0<Deque<OperationResult>> {

    /**
     * fromCallable makes a new list on each subscription, so subscribing again never carries over
     * earlier entries. Because the stages are chained with flatMap, each one sees what the earlier
     * stages appended. An error from any stage ends the chain, and no deque is emitted.
     */
    override fun unscheduledStream(): Single<Deque<OperationResult>> =
        Single.fromCallable { LinkedList<OperationResult>() }
            .flatMap { addOnBoardingMessageUseCase.unscheduledStream(it) }
            .flatMap { addSecurityMessageUseCase.unscheduledStream(it) }
            .flatMap { addRemindersMessageUseCase.unscheduledStream(it) }
            .flatMap { addSubscriptionMessageUseCase.unscheduledStream(it) }
            .flatMap { addNoReservationsMessageUseCase.unscheduledStream(it) }
            .flatMap { addPharmacyMessageUseCase.unscheduledStream(it) }
            .flatMap { addTrackingIfNeededUseCase.unscheduledStream(it) }
}
