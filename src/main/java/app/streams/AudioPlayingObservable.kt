/*
 * Turns the audio event bus into a stream of playing flags. Only playback events pass the type
 * filter, and each one becomes true while audio is preparing or playing.
 */
package app.streams

import app.events.EventBusWrapper
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService
import norlator.mobile.wub.de.apothekeelixier.ui.commons.PlaybackEvent as Combined
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [IoMainObservable0] which tracks whether the norlator audio service is preparing or playing
 */
class AudioPlayingObservable @Inject constructor(
    private val eventManager: EventBusWrapper,
) : IoMainObservable0<Boolean> {

    override fun unscheduledStream(): Observable<Boolean> =
        eventManager
            .audioEventBus
            .getStream()
            .ofType(Combined::class.java)
            .map {
                // Preparing counts as playing, so the flag turns true before sound starts; every
                // other playback state maps to false.
                val isPlaying = it.playbackState == NorlatorAudioService.PlaybackState.PREPARING || it.playbackState == NorlatorAudioService.PlaybackState.PLAYING
                isPlaying
            }
}
