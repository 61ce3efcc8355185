/*
 * Plays the video URL from the intent in a VideoView with media controls and finishes when
 * playback completes. The playback position is kept in position across onPause and onResume and is
 * also saved in the instance state. Playback therefore resumes where it stopped after the screen
 * is left or recreated.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.arvideo

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Streams the video that belongs to a recognised AR marker (its URL is the intent extra under
 * [patternExtraKey]); closes when the video has ended.
 */
class ArVideoActivity : BaseActivity(R.layout.activity_video) {

    companion object {
        private const val EXTRA_PATTERN_URL = "EXTRA_PATTERN_URL"
        private const val STATE_POSITION = "STATE_POSITION"

        /** Key of the intent extra holding the video URL. */
        fun patternExtraKey(): String = EXTRA_PATTERN_URL
    }

    /**
     * Playback position in milliseconds, as VideoView reports it; 0 means the start.
     */
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation this is the saved position; on first launch it is 0.
        position = savedInstanceState?.getInt(STATE_POSITION) ?: 0
        val url = intent.getStringExtra(EXTRA_PATTERN_URL)
        // Without a URL there is nothing to play, so the screen closes at once.
        if (url == null) {
            finish()
            return
        }
        findViewById<VideoView>(R.id.videoView).apply {
            // Anchoring on the VideoView places the controls over the video.
            setMediaController(MediaController(this@ArVideoActivity).also { it.setAnchorView(this) })
            setOnCompletionListener { finish() }
            setVideoURI(Uri.parse(url))
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<VideoView>(R.id.videoView).apply {
            // onResume also follows onCreate, so playback starts here both on first display and
            // after a pause.
            seekTo(position)
            start()
        }
    }

    override fun onPause() {
        findViewById<VideoView>(R.id.videoView).apply {
            // Captured before pausing, because onSaveInstanceState saves this field rather than
            // reading the view.
            position = currentPosition
            pause()
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_POSITION, position)
    }
}
