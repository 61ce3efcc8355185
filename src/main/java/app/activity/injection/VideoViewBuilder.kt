/*
 * Builds the view for a video widget in one of three forms, picked in getView in this order: an
 * image button showing the play-button image, a preview image that turns into the video when
 * tapped, or a positioned VideoView. All three get the frame size scaled to pixels, and
 * createVideoView is shared by the last two and leaves positioning to its callers.
 */
package app.activity.injection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import app.torvania.support.ScreenMetrics
import app.ui.style.isButtonToPlayInFullScreen
import app.ui.style.isVideoViewWithPreview
import com.squareup.picasso.Picasso
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorVideoWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NorlatorViewBuilder
import java.io.File
import javax.inject.Inject

@ActivityScope
class VideoViewBuilder
@Inject constructor() : NorlatorViewBuilder<NorlatorVideoWidget> {

    private fun createImageButton(ctx: Context, viewWidth: Int, viewHeight: Int, model: NorlatorVideoWidget): ImageButton {
        return ImageButton(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(viewWidth, viewHeight)
            x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
            y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()
            // Picasso loads the image from a local file, and fit() scales it to the button's
            // measured bounds.
            Picasso.get()
                .load(File(model.playButtonImagePath))
                .fit()
                .into(this)
        }
    }

    private fun createVideoView(ctx: Context, viewWidth: Int, viewHeight: Int, model: NorlatorVideoWidget): VideoView {
        return VideoView(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(viewWidth, viewHeight)
            setMinimumWidth(viewWidth)
            setMinimumHeight(viewHeight)
            setVideoPath(model.path)
            // Playback controls are attached only when the widget does not hide them, anchored to
            // this video view.
            if (!model.isHideControls) {
                setMediaController(MediaController(ctx).also {
                    it.setAnchorView(this)
                })
            }
        }
    }

    private fun createVideoWithPreview(ctx: Context, viewWidth: Int, viewHeight: Int, model: NorlatorVideoWidget): RelativeLayout {
        val videoView = createVideoView(ctx, viewWidth, viewHeight, model)
        val iv = ImageView(ctx)
        return RelativeLayout(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(viewWidth, viewHeight)
            x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
            y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()
            iv.layoutParams = RelativeLayout.LayoutParams(viewWidth, viewHeight)
            Picasso.get()
                .load(File(model.previewImagePath))
                .fit()
                .into(iv)
            // The container carries the frame position, so the video sits at the container's
            // top-left, over the preview image.
            videoView.x = 0f
            videoView.y = 0f
            // The video starts hidden behind the preview; a tap on the preview hides the image,
            // shows the video and starts playback.
            videoView.visibility = View.INVISIBLE
            iv.setOnClickListener {
                iv.visibility = View.INVISIBLE
                videoView.visibility = View.VISIBLE
                videoView.start()
            }
            videoView.setOnCompletionListener {
                videoView.visibility = View.INVISIBLE
                // When playback ends the video is hidden again, and the preview returns only when
                // its path is not blank.
                if (!model.previewImagePath.isBlank()) {
                    iv.visibility = View.VISIBLE
                }
            }
            // The video is added after the image, so it is drawn above it when visible.
            addView(iv)
            addView(videoView)
        }
    }

    // The plain form is the shared video view with the frame position applied directly.
    private fun createPlainVideoView(ctx: Context, viewWidth: Int, viewHeight: Int, model: NorlatorVideoWidget): VideoView {
        return createVideoView(ctx, viewWidth, viewHeight, model).apply {
            x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
            y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()
        }
    }

    override fun getView(model: NorlatorVideoWidget, parentLayout: ViewGroup): View? {
        val context: Context = parentLayout.context
        val viewWidth = (model.frame.width() * ScreenMetrics.scale).toInt()
        val viewHeight = (model.frame.height() * ScreenMetrics.scale).toInt()

        return when {
            // The full-screen button check comes first, so a widget that also qualifies for a
            // preview still gets the button.
            model.isButtonToPlayInFullScreen() -> createImageButton(context, viewWidth, viewHeight, model)
            model.isVideoViewWithPreview() -> createVideoWithPreview(context, viewWidth, viewHeight, model)
            else -> createPlainVideoView(context, viewWidth, viewHeight, model)
        }
    }
}
