/*
 * Builds on each subscription a new deque of Idle then Downloading; StartScreenQueue returns it
 * when the app is universal and FirstStartSingle emits true.
 */
package app.factory.viewmodel

import download.DownloadState as StartScreen
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject

class AvoFirstTimeQueue @Inject constructor()
    : IoMainSingle0<Deque<StartScreen>> {

    override fun unscheduledStream(): Single<Deque<StartScreen>> {
        return Single.fromCallable { LinkedList(listOf(StartScreen.Idle, StartScreen.Downloading)) }
    }
}
