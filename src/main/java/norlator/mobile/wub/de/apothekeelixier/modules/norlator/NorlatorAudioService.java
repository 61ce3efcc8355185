/*
 * Plays one audio path at a time in an Android started service, driven by intents that the static
 * helpers build. onStartCommand routes each action to start, pause, resume, switch track or stop,
 * and the MediaPlayer callbacks advance playback after asynchronous preparation, completion or
 * error. Each state change made through setState or switchTrack posts a PlaybackEvent carrying the
 * state and current path to the injected event bus. Releasing the player also stops the service,
 * and the next start creates a fresh MediaPlayer.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import dagger.android.AndroidInjection;

import norlator.mobile.wub.de.apothekeelixier.ui.commons.PlaybackEvent;

import app.events.EventBusWrapper;

import java.io.IOException;

import javax.inject.Inject;

import app.torvania.support.Logger;

public class NorlatorAudioService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    @Inject
    EventBusWrapper eventManager;

    /**
     * The service's own view of playback, kept apart from MediaPlayer's state. onStartCommand and
     * the toggle methods branch on it.
     */
    PlaybackState state = PlaybackState.STOPPED;

    private MediaPlayer mediaPlayer;
    private String currentPath;

    private void setState(final PlaybackState state) {
        this.state = state;
        postStateEvent();
    }

    /**
     * With a path, the service stops only if that path is the one currently loaded. Without a
     * path, it stops whatever is playing.
     */
    public static void stop(final Context context, final String previous) {
        Intent audio = new Intent(context, NorlatorAudioService.class);

        if (previous != null) {
            audio.putExtra("PLAYBACK_PATH_EXTRA", previous);
        }

        audio.setAction("STOP ACTION");
        context.startService(audio);
    }

    /**
     * Sends no path, so it only pauses or resumes a track that has already been started.
     */
    public static void sendToggleLifecycle(final Context context) {
        Intent audio = new Intent(context, NorlatorAudioService.class);
        audio.setAction("TOGGLE PAUSE PLAY ACTION LIFECYCLE");
        context.startService(audio);
    }

    public static void sendTogglePlayback(final Context context, final String path) {
        Intent audio = new Intent(context, NorlatorAudioService.class);
        audio.setAction("TOGGLE PAUSE PLAY ACTION");
        audio.putExtra("PLAYBACK_PATH_EXTRA", path);
        context.startService(audio);
    }

    /**
     * Only PLAYING and PAUSED toggle. STOPPED and PREPARING are left alone, as is every state
     * while no path has been set.
     */
    void toggleForState(final PlaybackState state) {
        if (currentPath != null) {
            switch (state) {
                case PLAYING:
                    pause();
                    break;
                case PAUSED:
                    resume();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Branches on the service's current state. While STOPPED or PREPARING it starts the given path
     * from scratch; while PLAYING it pauses, and while PAUSED it resumes.
     */
    void handlePlayRequest(final PlaybackState state, final String path) {
        switch (this.state) {
            case STOPPED:
            case PREPARING:
                currentPath = path;
                startPlayback(currentPath);
                break;
            case PLAYING:
                pause();
                break;
            case PAUSED:
                resume();
                break;
        }
    }

    /**
     * Posts STOPPED for the old path before currentPath changes. Listeners therefore see the
     * previous track stop, then PREPARING for the new one.
     */
    void switchTrack(final String path) {
        state = PlaybackState.STOPPED;
        postStateEvent();
        currentPath = path;
        startPlayback(currentPath);
    }

    void pause() {
        // Also pauses during preparation, when isPlaying is still false.
        if (mediaPlayer.isPlaying() || state == PlaybackState.PREPARING) {
            setState(PlaybackState.PAUSED);
            mediaPlayer.pause();
        }
    }

    void postStateEvent() {
        eventManager.postAudioEvent(new PlaybackEvent(state, currentPath));
    }

    void resume() {
        // The isPlaying check keeps a repeated resume from posting PLAYING again.
        if (!mediaPlayer.isPlaying()) {
            setState(PlaybackState.PLAYING);
            mediaPlayer.start();
        }
    }

    void prepare(final String path) throws IOException {
        // A reused player needs reset to return to the idle state, since setDataSource is only
        // allowed there.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
        }

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDataSource(path);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // prepareAsync returns at once; playback then begins in onPrepared, or onError fires.
        mediaPlayer.prepareAsync();
    }

    void startPlayback(final String path) {
        setState(PlaybackState.PREPARING);

        try {
            prepare(path);
        } catch (Exception e) {
            releasePlayer();
        }
    }

    void releasePlayer() {
        setState(PlaybackState.STOPPED);

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        stopSelf();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        releasePlayer();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
        // Injection has to come before this call, because postStateEvent uses eventManager; the
        // call announces the initial STOPPED state.
        postStateEvent();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A START_STICKY service restarted by the system receives a null intent, and with nothing
        // to play it stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        final String action = intent.getAction();
        if (action == null) {
            return START_STICKY;
        }

        final String playbackPath = intent.getStringExtra("PLAYBACK_PATH_EXTRA");

        switch (action) {
            case "TOGGLE PAUSE PLAY ACTION":
                // A toggle for a different path than the loaded one switches tracks. The same
                // path, or a first request, goes through the normal toggle or start.
                if (currentPath != null && !currentPath.equals(playbackPath)) {
                    switchTrack(playbackPath);
                    break;
                }

                handlePlayRequest(state, playbackPath);
                break;
            case "TOGGLE PAUSE PLAY ACTION LIFECYCLE":
                toggleForState(state);
                break;
            case "STOP ACTION":
                // A stop that names a path acts only when it matches currentPath, so a stop for an
                // older track leaves the new one playing.
                if (playbackPath != null) {
                    if (currentPath != null && currentPath.equals(playbackPath)) {
                        releasePlayer();
                        break;
                    }
                } else {
                    releasePlayer();
                }
                break;
            default:
                break;
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the player without posting a state event.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        Logger.verbose("Media Player error code " + what + " extra: " + extra + ". Stopping service.");
        releasePlayer();
        return false;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        mp.start();
        setState(PlaybackState.PLAYING);
    }

    /**
     * PREPARING covers the time between prepareAsync and onPrepared.
     */
    public enum PlaybackState {
        PLAYING, STOPPED, PAUSED, PREPARING
    }
}
