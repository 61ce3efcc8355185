/*
 * Binds an audio widget to its image view so that a tap toggles playback of the widget's path, and
 * each time the visibility stream reports the widget's page as current, an autoplay widget is
 * toggled as well. A separate playback-state subscription swaps the icon between on and off
 * drawables. A destroy event at the widget's position disposes that icon subscription along with
 * the visibility subscription.
 */
package app.widget.screen

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import app.streams.AudioPlayingObservable
import app.ui.style.TextColor
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAudioWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AudioWidgetRules @Inject constructor(
    private val widgetVisibleOnPage: WidgetVisibleOnPage,
    private val listenToOnDestroyEvents: WidgetDestroyListener,
    private val isAudioPlaying: AudioPlayingObservable
) : NorlatorScreenWidgetRules {

    @SuppressLint("CheckResult")
    override fun invoke(view: View, widget: NorlatorScreenWidget) {
        // Any other widget and view pairing is ignored, so nothing is bound and nothing is
        // subscribed.
        if (widget is NorlatorAudioWidget && view is ImageView) {
            view.setOnClickListener {
                NorlatorAudioService.sendTogglePlayback(view.context, widget.path)
            }
            widgetVisibleOnPage.invoke(widget)
                .doOnSubscribe(createOnSubscribe(view, widget))
                .subscribe(
                    { isSamePage ->
                        if (isSamePage && widget.isAutoplay) {
                            // This runs on every true emission, not just the first, so each return
                            // to the page sends another toggle.
                            NorlatorAudioService.sendTogglePlayback(view.context, widget.path)
                        }
                    },
                    LoggingErrorConsumer("") { it.printStackTrace() }
                )
        }
    }

    /**
     * The icon subscription starts here, while the chain is being built and before the visibility
     * stream subscribes. On a destroy event, the composite of the destroy listener and the
     * visibility subscription is disposed first, then the icon subscription.
     */
    private fun createOnSubscribe(view: ImageView, widget: NorlatorAudioWidget): Consumer<Disposable> {
        val disposable = isPlaying(view, widget)
        return listenToOnDestroyEvents(widget.position) { composite ->
            composite.dispose()
            disposable.dispose()
        }
    }

    private fun isPlaying(view: ImageView, widget: NorlatorAudioWidget): Disposable =
        isAudioPlaying.start().subscribe { isPlaying ->
            view.setImageResource(iconResource(widget, isPlaying))
        }

    /**
     * Black text colour selects black icons, and any other colour falls back to white; for
     * example, not playing with a white colour gives d2_ic_sound_white_off.
     */
    private fun iconResource(widget: NorlatorAudioWidget, isPlaying: Boolean) =
        when {
            isPlaying && widget.color == TextColor.BLACK -> R.drawable.d2_ic_sound_black_on
            isPlaying -> R.drawable.d2_ic_sound_white_on
            !isPlaying && widget.color == TextColor.BLACK -> R.drawable.d2_ic_sound_black_off
            else -> R.drawable.d2_ic_sound_white_off
        }

    companion object
}
