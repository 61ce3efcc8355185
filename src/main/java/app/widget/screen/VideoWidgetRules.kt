/*
 * Binds a video widget to its view in one of three ways: a click that opens VideoActivity full
 * screen, a container with a preview at child 0 and a VideoView at child 1, or the view itself
 * used as a VideoView. In the last two cases, page visibility starts or pauses playback, position
 * events pause and resume it, and a destroy event stops playback and disposes the visibility
 * subscription. The pausedByUser flag is shared by all widgets bound through one instance.
 */
package app.widget.screen

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import app.torvania.support.Logger
import app.ui.style.isButtonToPlayInFullScreen
import app.ui.style.isVideoViewWithPreview

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorVideoWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import norlator.mobile.wub.de.apothekeelixier.ui.video.VideoActivity
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController

import app.ui.helpers.LoggingErrorConsumer

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class VideoWidgetRules @Inject constructor(
    private val isWidgetVisibleOnPage: WidgetVisibleOnPage,
    private val listenToOnDestroyEvents: WidgetDestroyListener,
    private val controlEventForWidget: PositionEventStream
) : NorlatorScreenWidgetRules {

    // Set when playback was paused here, so it can be resumed later
    private var pausedByUser = false

    @SuppressLint("CheckResult")
    override fun invoke(view: View, widget: NorlatorScreenWidget) {
        when (widget) {
            is NorlatorVideoWidget -> {
                when {
                    // The full-screen check comes first, so such widgets never bind a VideoView. A
                    // view that fits neither earlier branch is cast to VideoView and throws
                    // ClassCastException if it is not one.
                    widget.isButtonToPlayInFullScreen() -> {
                        view.setOnClickListener {
                            VideoActivity.start(it.context, widget.path)
                        }
                    }
                    widget.isVideoViewWithPreview() && view is ViewGroup -> {
                        bindVideo(widget, view.getChildAt(1) as VideoView, view.getChildAt(0))
                    }
                    else -> bindVideo(widget, view as VideoView, null)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun bindVideo(widget: NorlatorVideoWidget, videoView: VideoView, previewImageView: View?) {
        // The visibility subscription is made first so the destroy callback can capture and
        // dispose it.
        val disposable: Disposable = restartVideo(widget, videoView, previewImageView)
        controlEventForWidget(widget.position).doOnSubscribe(
            listenToOnDestroyEvents(widget.position) {
                videoView.stopPlayback()
                disposable.dispose()
                it.clear()
            }
        ).subscribe({ handleEvent(it, videoView) }, LoggingErrorConsumer())
    }

    private fun handleEvent(event: WidgetController.WidgetEventType, videoView: VideoView) {
        Logger.warn("WidgetEvent: $event")
        when (event) {
            WidgetController.WidgetEventType.ON_RESUME -> {
                // Resume restarts only videos this class paused, so a video that was never started
                // stays stopped.
                if (pausedByUser) {
                    videoView.start()
                    pausedByUser = false
                }
            }
            WidgetController.WidgetEventType.ON_PAUSE,
            WidgetController.WidgetEventType.SCREEN_LOCKED -> {
                // The flag is set only when a video was actually playing.
                if (videoView.isPlaying) {
                    pausedByUser = true
                    videoView.pause()
                }
            }
            else -> {}
        }
    }

    private fun restartVideo(widget: NorlatorVideoWidget, videoView: VideoView, previewImageView: View?) =
        isWidgetVisibleOnPage(widget).subscribe({
            when {
                // Pausing when the widget scrolls away sets the flag, so a video without autoplay
                // resumes once it is visible again.
                !it && videoView.isPlaying -> {
                    videoView.pause()
                    pausedByUser = true
                }
                // For example, with isAutoplay false and the flag unset, a visible video stays
                // stopped and its preview stays showing.
                it && !videoView.isPlaying && (widget.isAutoplay || pausedByUser) -> {
                    previewImageView?.setVisibility(View.INVISIBLE)
                    videoView.setVisibility(View.VISIBLE)
                    videoView.start()
                }
            }
        }, LoggingErrorConsumer())

}
