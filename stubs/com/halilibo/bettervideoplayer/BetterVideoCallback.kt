// Stand-in for com.halilibo.bettervideoplayer.BetterVideoCallback (BetterVideoPlayer library, not served by the registry).
package com.halilibo.bettervideoplayer

/** Events of a [BetterVideoPlayer]. */
interface BetterVideoCallback {
    fun onStarted(player: BetterVideoPlayer)
    fun onPaused(player: BetterVideoPlayer)
    fun onPreparing(player: BetterVideoPlayer)
    fun onPrepared(player: BetterVideoPlayer)
    fun onBuffering(percent: Int)
    fun onError(player: BetterVideoPlayer, e: Exception)
    fun onCompletion(player: BetterVideoPlayer)
    fun onToggleControls(player: BetterVideoPlayer, isShowing: Boolean)
}
