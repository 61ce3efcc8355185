/*
 * Binds a gallery widget model to its flipper view by page visibility: when visible, the flipper
 * gets an adapter built from the model's paths and frame, and when hidden its adapter is cleared.
 * Auto-flipping starts or stops only for a fade transition with a positive showTime.
 */
package app.widget.screen

import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.RelativeLayout
import app.activity.injection.GalleryViewBuilder.ImagePathAdapter
import app.ui.style.TransitionType
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorGalleryWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import app.ui.helpers.LoggingErrorConsumer
import javax.inject.Inject

class GalleryFlipperWidgetRules @Inject constructor(private val isWidgetVisibleOnPage: VisibilityWithDestroy) :
    NorlatorScreenWidgetRules {
    override fun invoke(widgetView: View, model: NorlatorScreenWidget) {
        // a gallery with a tap area comes inside a layout that holds the flipper first
        val flipper = (widgetView as? RelativeLayout)?.getChildAt(0) ?: widgetView
        // Any other view or model type is left as it is, and no visibility subscription is made.
        if (flipper is AdapterViewFlipper && model is NorlatorGalleryWidget) {
            // Each visibility emission reapplies the whole state, so the adapter is rebuilt every
            // time the widget becomes visible again.
            isWidgetVisibleOnPage.invoke(model)
                .subscribe({ isVisible ->
                    val canFlip = model.showTime > 0 && model.type == TransitionType.FADE
                    if (isVisible) {
                        flipper.adapter = ImagePathAdapter(model.paths, model.frame)
                        flipper.setAnimateFirstView(true)
                        if (canFlip) {
                            flipper.startFlipping()
                        }
                    } else {
                        if (canFlip) {
                            flipper.stopFlipping()
                        }
                        flipper.adapter = null
                    }
                }, LoggingErrorConsumer("") {
                    it.printStackTrace()
                })
        }
    }
}
