/*
 * Builds a play/pause button for an audio widget at its scaled frame position and keeps the
 * button's icon in step with playback of the widget's file. A tap sends a toggle to
 * NorlatorAudioService for that file, and page-position updates send the same toggle when the
 * widget is on the current page and marked autoplay. Audio events whose path equals the same file
 * string swap the icon between pause and play. Every subscription is disposed once
 * WidgetController reports ON_DESTROY_VIEW for this widget's position.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.torvania.support.ScreenMetrics
import app.events.EventBusWrapper
import app.factory.activity.ArticlePositionTracker
import app.ui.helpers.addToComposite
import app.ui.helpers.ioToMainMaybe
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Audio
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.commons.AudioEvent
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController.WidgetEventType
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@ActivityScope
class AudioViewBuilder @Inject constructor(private val navigationController: ArticlePositionTracker,
                                           private val widgetController: WidgetController,
                                           private val eventManager: EventBusWrapper) : BaseViewBuilder<Audio>() {

    /**
     * Returns the ImageView, which the caller must attach. The subscriptions made here live until
     * the destroy event for this widget's position arrives.
     */
    override fun createView(model: Audio, parentLayout: ViewGroup, context: Context, dalreZo: DalreZo?): View? {
        val disposables = CompositeDisposable()

        // Width and height are the frame size times ScreenMetrics.scale, truncated to whole
        // pixels; a 100-wide frame at scale 1.5 gives 150.
        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        // The x and y offsets go through two different ScreenMetrics helpers, so they are not
        // simply the frame origin times scale.
        val x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
        val y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()

        // Both parts must be non-null or this throws. The joined string is the key sent to the
        // service and compared with each AudioEvent path, so no separator is added between them.
        val file = model.directoryPath!! + model.path!!

        val imageView = ImageView(context)
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        imageView.layoutParams = layoutParams
        // The click only sends the toggle; the icon changes later, when the matching AudioEvent
        // arrives.
        imageView.setOnClickListener {
            NorlatorAudioService.sendTogglePlayback(context, file)
        }
        // The starting icon is always a play icon in the model's colour.
        imageView.setImageResource(if (model.color == Audio.PlayBtnColor.BLACK)
            R.drawable.ic_audio_playbtn_black else R.drawable.ic_audio_playbtn_white)
        imageView.x = x
        imageView.y = y


        //Handle Autoplay
        val onPageAppearedDisposable = navigationController.currentPositionObservable.subscribe { current ->
            if (model.isSamePage(current) && model.isAutoplay) {
                NorlatorAudioService.sendTogglePlayback(context, file)
            }
        }
        disposables.addToComposite(onPageAppearedDisposable)

        // Only AudioEvent instances from the bus whose path equals this widget's file change the
        // icon.
        val disposable = eventManager.audioEventBus.getStream()
                .ofType(AudioEvent::class.java)
                .ioToMainMaybe()
                .subscribe { e ->
                    if (file == e.path) {
                        // This when has no else branch, so any other state leaves the current icon
                        // unchanged.
                        when (e.state) {
                            // PREPARING already shows the pause icon, before playback has begun.
                            NorlatorAudioService.PlaybackState.PREPARING, NorlatorAudioService.PlaybackState.PLAYING->{
                                imageView.setImageResource(
                                    if (model.color == Audio.PlayBtnColor.BLACK)
                                        R.drawable.ic_audio_pausebtn_black
                                    else
                                        R.drawable.ic_audio_pausebtn_white
                                )
                            }
                            NorlatorAudioService.PlaybackState.STOPPED, NorlatorAudioService.PlaybackState.PAUSED->{
                                imageView.setImageResource(
                                    if (model.color == Audio.PlayBtnColor.BLACK)
                                        R.drawable.ic_audio_playbtn_black
                                    else
                                        R.drawable.ic_audio_playbtn_white
                                )
                            }
                        }
                    }
                }

        // Only events for this widget's position count. On ON_DESTROY_VIEW, the composite
        // (autoplay and this listener) is disposed, and so is the audio-event subscription, which
        // was never added to the composite.
        val eventDisposable = widgetController.widgetEvents().filter { e -> e.position == model.position }.ioToMainMaybe().subscribe { e ->
            if (e.type == WidgetEventType.ON_DESTROY_VIEW) {
                disposables.dispose()
                disposable.dispose()
            }
        }
        disposables.addToComposite(eventDisposable)

        return imageView
    }

}
