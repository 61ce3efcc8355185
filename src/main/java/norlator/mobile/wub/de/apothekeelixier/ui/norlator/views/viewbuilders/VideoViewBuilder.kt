/*
 * Builds the on-screen view for a video widget, scaled and positioned from the model's frame
 * through ScreenMetrics. createView picks one of three outputs: a play button that opens
 * VideoActivity for fullscreen videos, a container with a tappable preview image stacked over the
 * video, or the bare VideoView. For inline videos, two subscriptions drive playback: page-position
 * changes from ArticlePositionTracker, and lifecycle events from WidgetController filtered to this
 * widget's position. Both subscriptions share one CompositeDisposable, which is disposed together
 * with stopping playback when ON_DESTROY_VIEW arrives.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView

import app.torvania.support.Logger
import app.torvania.support.ScreenMetrics
import app.factory.activity.ArticlePositionTracker
import app.ui.helpers.ioToMainFlowable
import app.ui.helpers.addToComposite

import com.squareup.picasso.Picasso

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Video
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.video.VideoActivity
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController

import java.io.File

import javax.inject.Inject

import io.reactivex.disposables.CompositeDisposable

@ActivityScope
class VideoViewBuilder @Inject constructor(
    private val navigationController: ArticlePositionTracker,
    private val widgetController: WidgetController
) : BaseViewBuilder<Video>() {

    /**
     * Joins directory and file with File(parent, child), so a separator is inserted between them,
     * and hands the absolute path to the video activity.
     */
    private fun openFullscreenVideo(ctx: Context, model: Video) {
        VideoActivity.start(
            ctx,
            File(model.directoryPath, model.path).absolutePath
        )
    }

    override fun createView(
        model: Video,
        parentLayout: ViewGroup,
        ctx: Context,
        pharmacy: DalreZo?
    ): View? {

        // Created per built view, so each video's subscriptions can be disposed on their own when
        // that widget's view is destroyed.
        val disposables = CompositeDisposable()

        // The frame size is multiplied by the screen scale and truncated, e.g. a 100-wide frame at
        // scale 1.5 gives 150 px.
        val videoWidth = (model.frame.width() * ScreenMetrics.scale).toInt()
        val videoHeight = (model.frame.height() * ScreenMetrics.scale).toInt()
        val previewImage = ImageView(ctx)
        val videoView = VideoView(ctx)
        val layout = RelativeLayout(ctx)

        // Defaults to the container and is replaced by the bare VideoView only when there is no
        // preview image.
        var view: View = layout

        val playButton = ImageButton(ctx)

        when {
            // Fullscreen videos only show a play button that opens the video activity
            model.isFullscreen && model.playButtonImagePath != null -> {

                playButton.layoutParams = RelativeLayout.LayoutParams(videoWidth, videoHeight)
                playButton.x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
                playButton.y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()

                // The path is built by plain string concatenation, unlike openFullscreenVideo, so
                // any separator must already be in the stored strings; the !! throws if either
                // part is null.
                Picasso.get().load(
                    File(
                        model.directoryPath!! + model.playButtonImagePath!!
                    )
                ).fit().into(playButton)
                playButton.setOnClickListener {
                    openFullscreenVideo(
                        ctx,
                        model
                    )
                }

                // Returns early, so no completion listener or subscriptions are attached to a
                // fullscreen play button.
                return playButton
            }
            else -> {
                videoView.layoutParams = RelativeLayout.LayoutParams(videoWidth, videoHeight)
                videoView.minimumWidth = videoWidth
                videoView.minimumHeight = videoHeight
                videoView.setVideoPath(model.getFullPath())

                // Without a MediaController, the video can only be started by a preview tap,
                // autoplay or a resume.
                if (!model.isHideControls) {
                    val controller = MediaController(ctx)
                    controller.setAnchorView(videoView)
                    videoView.setMediaController(controller)
                }

                if (model.previewImagePath != null) {
                    layout.layoutParams = RelativeLayout.LayoutParams(videoWidth, videoHeight)

                    // The container takes the frame offset, so children inside it are placed at
                    // the container's origin.
                    layout.x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
                    layout.y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()

                    previewImage.layoutParams = RelativeLayout.LayoutParams(videoWidth, videoHeight)

                    Picasso.get().load(
                        File(
                            model.directoryPath!! + model.previewImagePath!!
                        )
                    ).fit().into(previewImage)

                    videoView.x = 0.0f
                    videoView.y = 0.0f
                    // Kept hidden behind the preview until the preview is tapped or playback
                    // starts from a page change.
                    videoView.visibility = View.INVISIBLE

                    previewImage.setOnClickListener {
                        previewImage.visibility = View.INVISIBLE
                        videoView.visibility = View.VISIBLE
                        videoView.start()
                    }

                    layout.addView(previewImage)
                    layout.addView(videoView)
                } else {
                    videoView.x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
                    videoView.y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()

                    view = videoView
                }
            }
        }

        // When playback finishes, the video is hidden and the preview, if there is one, is shown
        // again; without a preview the spot is left empty.
        videoView.setOnCompletionListener {
            videoView.visibility = View.INVISIBLE
            if (model.previewImagePath != null) {
                previewImage.visibility = View.VISIBLE
            }
        }

        // Pauses the video when its page is left and resumes it when the page is shown again
        var videoWasPaused = false
        // Leaving the page while playing pauses the video and sets videoWasPaused. Returning to
        // the page starts it again if the model autoplays or it had been paused this way. The flag
        // is never cleared, so later returns keep resuming.
        addToComposite(
            disposables,
            navigationController.currentPositionObservable.subscribe { newPosition ->
                if (!model.isSamePage(newPosition) && videoView.isPlaying) {
                    videoView.pause()
                    videoWasPaused = true
                } else if (model.isSamePage(newPosition) && !videoView.isPlaying && (model.isAutoplay || videoWasPaused)){
                    previewImage.visibility = View.INVISIBLE
                    videoView.visibility = View.VISIBLE
                    videoView.start()
                }
            }
        )

        var wasPausedByWidget = false
        // Only events whose position matches this widget's model are handled.
        addToComposite(
            disposables,
            widgetController.widgetEvents()
                .filter { it.position == model.position }
                .ioToMainFlowable()
                .subscribe { event ->

                    Logger.warn("WidgetEvent: " + event.type)

                    when (event.type) {
                        WidgetController.WidgetEventType.ON_RESUME -> {
                            // Resumes only playback that a pause or lock event stopped, so a video
                            // the user paused stays paused.
                            if (wasPausedByWidget) {
                                videoView.start()
                                wasPausedByWidget = false
                            }
                        }
                        WidgetController.WidgetEventType.SCREEN_LOCKED, WidgetController.WidgetEventType.ON_PAUSE -> {
                            if (videoView.isPlaying) {
                                wasPausedByWidget = true
                                videoView.pause()
                            }
                        }
                        WidgetController.WidgetEventType.ON_DESTROY_VIEW -> {
                            // Disposes the shared composite, which ends both the page subscription
                            // and this one.
                            videoView.stopPlayback()
                            disposables.dispose()
                        }
                        else -> {}
                    }
                }
        )

        // Either the container with the preview and the video, or the bare VideoView.
        return view
    }
}
