/*
 * Keeps the playback position in the field position across pause, resume and recreation. onPause
 * stores the position and pauses. onResume seeks to the position and starts. onSaveInstanceState
 * puts it into the bundle that onCreate reads back.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Plays a video of a digital magazine issue full screen, with the media controls; closes when the
 * video has ended.
 */
class VideoActivity : BaseActivity(R.layout.activity_video) {

    companion object {
        private const val EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH"
        private const val STATE_POSITION = "STATE_POSITION"

        /**
         * Starts the player for the video file at [path] (a path in the issue folder or a URL).
         */
        @JvmStatic
        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, VideoActivity::class.java).putExtra(EXTRA_VIDEO_PATH, path))
        }
    }

    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 on a fresh start, so playback begins at the start of the video.
        position = savedInstanceState?.getInt(STATE_POSITION) ?: 0
        val path = intent.getStringExtra(EXTRA_VIDEO_PATH)
        // Without a path there is nothing to play, so the screen closes before the view is set up.
        if (path == null) {
            finish()
            return
        }
        findViewById<VideoView>(R.id.videoView).apply {
            // Anchoring the controller to the VideoView places the controls over the video.
            setMediaController(MediaController(this@VideoActivity).also { it.setAnchorView(this) })
            setOnCompletionListener { finish() }
            setVideoURI(Uri.parse(path))
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<VideoView>(R.id.videoView).apply {
            seekTo(position)
            start()
        }
    }

    override fun onPause() {
        findViewById<VideoView>(R.id.videoView).apply {
            // In milliseconds, the same unit seekTo takes in onResume.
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
