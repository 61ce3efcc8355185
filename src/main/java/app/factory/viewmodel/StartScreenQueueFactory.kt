/*
 * Builds the normal start-screen deque: once the current pharmacy is observed, it queues Idle then
 * Completed or Ready depending on onboarding state, and prepends Cancelled when
 * MigrationNeededSingle emits true. Errors in that chain are mapped by parseError to one-element
 * queues or a rebuild.
 */
package app.factory.viewmodel

import app.torvania.support.NoAvoPharmacyException
import app.streams.GetCurrentPharmacyUseCase
import app.ui.helpers.ioToMainSingle
import download.DownloadState as StartScreen
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import retrofit.ApiNetworkException
import retrofit.UnsupportedApiException
import onboarding.OnboardingState
import java.net.UnknownHostException
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject

class StartScreenQueueFactory @Inject constructor(
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val isAvoMigrationNeededUseCase: MigrationNeededSingle,
    private val onboardingManager: OnboardingState
) : IoMainSingle0<Deque<StartScreen>> {

    override fun unscheduledStream(): Single<Deque<StartScreen>> {
        return fromSplashToHome()
            .flatMap { listSoFar ->
                isAvoMigrationNeededUseCase
                    .unscheduledStream()
                    .map { needsMigration ->
                        if (needsMigration) {
                            // The deque is mutable, so Cancelled goes to the front; for example,
                            // [Idle, Ready] becomes [Cancelled, Idle, Ready].
                            listSoFar.addFirst(StartScreen.Cancelled)
                        }
                        listSoFar
                    }
            }
            .onErrorResumeNext { throwable ->
                parseError(throwable)
            }
    }

    private fun fromSplashToHome(): Single<Deque<StartScreen>> {
        // The pharmacy value is ignored; it only gates when the queue is built, and its errors
        // flow to parseError.
        return getCurrentPharmacyUseCase
            .observePharmacy()
            .ioToMainSingle()
            .flatMap { ignore ->
                handleQue()
            }
    }

    private fun handleQue(): Single<Deque<StartScreen>> {
        return Single.fromCallable<Deque<StartScreen>> {
            LinkedList<StartScreen>(listOf(StartScreen.Idle))
                .also {
                    it.add(
                        if (onboardingManager.isShown()) {
                            StartScreen.Completed
                        } else {
                            StartScreen.Ready
                        }
                    )
                }
        }.ioToMainSingle()
    }

    private fun parseError(err: Throwable): Single<Deque<StartScreen>> {
        return when {
            err is ApiNetworkException && err.cause is UnknownHostException -> {
                // An unknown host rebuilds the queue once; a second failure does not pass through
                // parseError again and reaches the subscriber. This path also skips the migration
                // check, so Cancelled is never prepended here.
                fromSplashToHome()
            }

            err is NoAvoPharmacyException -> {
                Single.just(LinkedList<StartScreen>(listOf(StartScreen.Paused)))
            }

            err is UnsupportedApiException -> {
                Single.just(LinkedList<StartScreen>(listOf(StartScreen.Empty)))
            }
            else -> {
                // Any other error is carried inside the queue's only element, so the screen can
                // show it instead of the stream failing.
                Single.just(LinkedList<StartScreen>(listOf(StartScreen.ErrorDownloadingPharmacy(err))))
            }
        }
    }
}
