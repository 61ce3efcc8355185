package norlator.mobile.wub.de.apothekeelixier.ui.commons

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService

/**
 * An event of the magazine's audio player: the playback [state] of the file at [path].
 */
open class AudioEvent(val state: NorlatorAudioService.PlaybackState, val path: String?)

/**
 * Sent by [NorlatorAudioService] whenever its playback state changes.
 */
class PlaybackEvent(state: NorlatorAudioService.PlaybackState, path: String?) : AudioEvent(state, path) {
    /**
     * The same value as state, under a second name.
     */
    val playbackState get() = state
}
