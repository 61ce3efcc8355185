/*
 * Gives a BetterVideoPlayer a callback object that reacts to nothing; since the class is not
 * final, code can extend it and override only the events it cares about.
 */
package app.player;

import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

/**
 * Callback that ignores all player events.
 */
public class EmptyVideoCallback implements BetterVideoCallback {

    @Override
    public void onStarted(BetterVideoPlayer player) {
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {
    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {
    }

    /**
     * Unlike the other events, buffering reports only a percentage and no player reference.
     */
    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {
    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {
    }
}
