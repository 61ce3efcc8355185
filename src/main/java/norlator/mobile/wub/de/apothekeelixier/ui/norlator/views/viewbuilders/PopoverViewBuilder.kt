/*
 * Adds a tap area for a popover widget inside a full-size RelativeLayout. Tapping it shows a
 * PopOverDialogFragment built around a PopOverView of the model. The area's size and offsets come
 * from the model frame, scaled the same way as in the other view builders.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.torvania.support.ScreenMetrics
import app.popover.PopOverDialogFragment
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Popover
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.popover.PopOverView
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.base.NorlatorBaseActivity
import javax.inject.Inject

@ActivityScope
class PopoverViewBuilder @Inject constructor() :
        BaseViewBuilder<Popover>() {

    private fun showPopover(ctx: Context, model: Popover) {
        val dialogDelegate = PopOverView(model)
        val dialogFragment = PopOverDialogFragment.newInstance(dialogDelegate)
        // The context must be a NorlatorBaseActivity, or this cast throws ClassCastException.
        val fragmentManager = (ctx as NorlatorBaseActivity).supportFragmentManager
        // The fragment is added without a container view, so it appears only as a dialog. A new
        // fragment is made on every tap.
        fragmentManager.beginTransaction().add(dialogFragment, dialogFragment.tag).commit()
    }

    private fun createPopoverView(ctx: Context, model: Popover): View {
        val view = View(ctx)
        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        view.layoutParams = layoutParams
        view.x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
        view.y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()
        return view
    }

    override fun createView(model: Popover, parentLayout: ViewGroup, ctx: Context, pharmacy: DalreZo?): View? {

        val layout = RelativeLayout(ctx)
        // The wrapper fills its parent, so the tap area's x and y are measured from the parent's
        // top-left corner.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        layout.layoutParams = layoutParams

        val view = createPopoverView(ctx, model)

        view.setOnClickListener { showPopover(ctx, model) }

        layout.addView(view)

        return layout
    }


}
