/*
 * Keeps the toolbar's navigation icon in step with a side panel, which is either an
 * OverlapCrossfaderHelper slider or a DrawerLayout, and turns icon taps into open, close or back.
 * Each bind method first builds the drawable through setupMaterialMenu, then installs the click
 * handler and adds a drawer listener. The listeners read the controller's drawable, transform and
 * opened-icon fields, so a bind call must come before any drawer event. The icon passed in is the
 * resting state. While the panel moves, the slide offset drives the animation toward X. Once the
 * panel settles, the icon snaps to X when open or back to the resting icon when closed.
 */
package app.navigation3

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import theme.Themer
import app.ui.helpers.setGone
import app.ui.helpers.setVisible
import com.balysv.materialmenu.MaterialMenuDrawable
import com.balysv.materialmenu.MaterialMenuDrawable.AnimationState
import com.balysv.materialmenu.MaterialMenuDrawable.IconState
import com.balysv.materialmenu.MaterialMenuDrawable.Stroke
import com.mikepenz.materialdrawer.Drawer
import norlator.mobile.wub.de.apothekeelixier.ui.base.ToolbarBaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboard

class DrawerToggleController(
    private val themer: Themer
) {
    /**
     * Set only by setupMaterialMenu, so reading it before either bind method has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var materialMenuDrawable: MaterialMenuDrawable
    /**
     * Stays null when the resting icon is already X, since there is nothing to morph toward.
     */
    private var iconStateTransform: AnimationState? = null
    /**
     * The icon shown while the panel is open; setupMaterialMenu always sets it to X.
     */
    private lateinit var openedIcon: IconState

    private fun setupMaterialMenu(activity: ToolbarBaseActivity, icon: IconState) {
        materialMenuDrawable = MaterialMenuDrawable(
            activity,
            themer.iconColor(),
            Stroke.THIN
        )
        materialMenuDrawable.setIconState(icon)
        openedIcon = IconState.X
        // Picks the animation from the resting icon toward X. For example, BURGER gives BURGER_X,
        // so sliding the panel open morphs the burger into the X.
        iconStateTransform = when (icon) {
            IconState.BURGER -> AnimationState.BURGER_X
            IconState.ARROW -> AnimationState.ARROW_X
            IconState.X -> null
            IconState.CHECK -> AnimationState.X_CHECK
        }
    }

    fun bindDrawer(
        activity: ToolbarBaseActivity,
        toolbar: Toolbar?,
        drawer: Drawer,
        slider: OverlapCrossfaderHelper,
        icon: IconState
    ) {
        setupMaterialMenu(activity, icon)
        toolbar?.setNavigationOnClickListener { view ->
            handleSliderClick(slider, icon, activity, view)
        }
        toolbar?.navigationIcon = materialMenuDrawable
        slider.addDrawerListener(DrawerSlideListener(drawer, slider, activity, this, icon))
    }

    fun bindDrawerLayout(
        activity: ToolbarBaseActivity,
        toolbar: Toolbar?,
        drawerLayout: DrawerLayout,
        icon: IconState
    ) {
        setupMaterialMenu(activity, icon)
        toolbar?.setNavigationOnClickListener { view ->
            handleDrawerLayoutClick(drawerLayout, icon, activity, view)
        }
        toolbar?.navigationIcon = materialMenuDrawable
        drawerLayout.addDrawerListener(
            DrawerLayoutListener(drawerLayout, activity, this, icon)
        )
    }

    private fun handleSliderClick(
        slider: OverlapCrossfaderHelper,
        icon: IconState,
        activity: ToolbarBaseActivity,
        view: View
    ) {
        // The panel is closed whenever it is open, whatever the icon. Otherwise only a BURGER icon
        // opens it; any other resting icon, such as ARROW, makes the tap navigate back.
        if (slider.isPanelOpen()) {
            slider.closePanel()
        } else if (icon == IconState.BURGER) {
            slider.openPanel()
        } else {
            activity.navigateBack()
        }
    }

    private fun handleDrawerLayoutClick(
        drawerLayout: DrawerLayout,
        icon: IconState,
        activity: ToolbarBaseActivity,
        view: View
    ) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else if (icon == IconState.BURGER) {
            drawerLayout.openDrawer(Gravity.START)
        } else {
            activity.navigateBack()
        }
    }

    private class DrawerSlideListener(
        private val drawer: Drawer,
        private val slider: OverlapCrossfaderHelper,
        private val activity: ToolbarBaseActivity,
        private val controller: DrawerToggleController,
        private val icon: IconState
    ) :
        DrawerLayout.SimpleDrawerListener() {

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // Feeds the live slide offset to the drawable, so the icon moves with the panel and
            // does not jump.
            controller.materialMenuDrawable.setTransformationOffset(controller.iconStateTransform, slideOffset)
        }

        override fun onDrawerStateChanged(newState: Int) {
            // Runs only once the panel has come to rest, so the icon and footer are set once per
            // open or close and not on every frame.
            if (newState == DrawerLayout.STATE_IDLE) {
                // Redraws each expandable header row, using the position the drawer reports for
                // the item's identifier.
                drawer.drawerItems.filterIsInstance<ExpandableDrawerItem>().forEach { headerItem ->
                    drawer.recyclerView.adapter?.notifyItemChanged(
                        drawer.getPosition(headerItem.identifier)
                    )
                }
                if (slider.isPanelOpen()) {
                    activity.hideKeyboard()
                    // Shows the footer only while the slider is open; the close branch hides it
                    // again.
                    setVisible(drawer.footer)
                    controller.materialMenuDrawable.setIconState(controller.openedIcon)
                } else {
                    setGone(drawer.footer)
                    controller.materialMenuDrawable.setIconState(icon)
                    // Collapses any expanded groups on close, so the next opening starts with all
                    // groups collapsed.
                    drawer.expandableExtension.collapse()
                }
            }
        }
    }

    private class DrawerLayoutListener(
        private val drawerLayout: DrawerLayout,
        private val activity: ToolbarBaseActivity,
        private val controller: DrawerToggleController,
        private val icon: IconState
    ) :
        DrawerLayout.SimpleDrawerListener() {

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // DrawerLayout reports offsets from 0 when closed to 1 when fully open, which map onto
            // the same range of the icon animation.
            controller.materialMenuDrawable.setTransformationOffset(controller.iconStateTransform, slideOffset)
        }

        override fun onDrawerStateChanged(newState: Int) {
            if (newState == DrawerLayout.STATE_IDLE) {
                // Only the START drawer is checked, which matches the gravity the click handler
                // opens and closes.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    activity.hideKeyboard()
                    controller.materialMenuDrawable.setIconState(controller.openedIcon)
                } else {
                    controller.materialMenuDrawable.setIconState(icon)
                }
            }
        }
    }
}
