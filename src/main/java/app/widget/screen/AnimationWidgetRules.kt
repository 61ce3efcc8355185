/*
 * Loads an animation image from a local file into an animation view, scaled to the screen, and
 * starts following the widget's visibility on the page only once that load succeeds. Each visible
 * emission plays the animation, and each hidden one clears the view's drawable. Any other pairing
 * of view and widget types is ignored.
 */
package app.widget.screen

import android.annotation.SuppressLint
import android.view.View

import app.torvania.support.ImageUtils
import app.torvania.support.Logger
import app.torvania.support.ScreenMetrics
import app.ui.helpers.into

import com.squareup.picasso.Picasso

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAnimationWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.NorlatorAnimationView
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules

import app.ui.helpers.LoggingErrorConsumer

import java.io.File

import javax.inject.Inject

class AnimationWidgetRules @Inject constructor(
    private val isWidgetVisibleOnPage: VisibilityWithDestroy
): NorlatorScreenWidgetRules {

    @SuppressLint("CheckResult")
    override fun invoke(view: View, widget: NorlatorScreenWidget) {
        when(view){
            is NorlatorAnimationView -> {
                when(widget){
                    is NorlatorAnimationWidget -> {
                        // The target size is the decoded pixel size times retinaScale, truncated
                        // by toInt, so a 200x100 image at scale 1.5 becomes 300x150.
                        val imageSize = ImageUtils.decodeImageSize(widget.path)
                        val width = (imageSize.x * ScreenMetrics.retinaScale).toInt()
                        val height = (imageSize.y * ScreenMetrics.retinaScale).toInt()

                        Picasso.get().load(File(widget.path)).resize(width, height)
                            .into(view, {
                                // Visibility is observed only from the success callback, so a
                                // failed load just logs a message and never plays.
                                observeAnimation(view, widget)
                            }) {
                                Logger.verbose("Problem with loading animation ${widget}")
                            }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun observeAnimation(view: NorlatorAnimationView, widget: NorlatorAnimationWidget) {
        isWidgetVisibleOnPage(widget).subscribe({
            when (it) {
                // A hidden emission removes the drawable rather than only stopping playback.
                true -> view.playAnimation()
                else -> view.setImageDrawable(null)
            }
        }, LoggingErrorConsumer("NorlatorAnimationWidget") { it.printStackTrace() })
    }
}
