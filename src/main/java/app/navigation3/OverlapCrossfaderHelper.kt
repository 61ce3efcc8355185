package app.navigation3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.SlidingPaneLayout

/**
 * Wraps an existing content view in an overlapping sliding pane. A panel of panelWidth slides over
 * the content, which stays shifted by contentOffset. Content view, panel view and sizes must be
 * set before setUpLayout.
 */
class OverlapCrossfaderHelper {
    /**
     * SlidingPaneLayout used to animate the Drawer in and out. We need to hold the reference to close the drawer if needed
     */
    private var slidingPaneLayout: SlidingPaneLayout? = null

    /**
     * The content view that gets wrapped by the crossfader layout
     */
    private var contentView: View? = null

    /**
     * The drawer view placed into the panel container
     */
    private var panelView: View? = null

    /**
     * The width of the DrawerView
     */
    private var panelWidth: Int = 0

    /**
     * Start margin of the overlay and the real content. setUpLayout throws if it exceeds
     * panelWidth. For example, panelWidth 300 and contentOffset 72 leave 228 px of open panel
     * covering the content.
     */
    private var contentOffset: Int = 0

    private val layoutResId = R.layout.crossfader_overlapping

    /**
     * The inflated crossfader root view
     */
    private var layoutRoot: View? = null

    fun addDrawerListener(listener: DrawerLayout.SimpleDrawerListener) {
	    drawerListeners.add(listener)
    }

    /**
     * A set, so registering the same listener twice delivers each callback to it once.
     */
    private val drawerListeners: HashSet<DrawerLayout.DrawerListener> = hashSetOf()

    /**
     * Build the crossfader with the current parameters.
     *
     * @param savedInstanceState the bundle from the onCreate method of the activity to restore states
     */
    fun setUpLayout(savedInstanceState: Bundle?) {
        //make sure we have two different layouts
        if (panelWidth < contentOffset) {
            //since the crossfader can wrap differently we only support the scenario where the first layout is wider then the second
            throw RuntimeException("the first layout has to be the layout with the greater width")
        }

        //get the parent of the content view
        val contentParent = contentView!!.parent as ViewGroup

        //remove the view which was there before
        contentParent.removeView(contentView)

        //initialize crossfader layout
        val inflater = LayoutInflater.from(contentView!!.context)
        // Inflated with attachToRoot false so its layout params fit contentParent, then added
        // explicitly. It is appended after the parent's remaining children.
        val crossFaderLayout = inflater.inflate(layoutResId, contentParent, false)
        layoutRoot = crossFaderLayout
        contentParent.addView(crossFaderLayout)

        //get the SlidingPaneLayout from the inflated layout
        val overlapLayout = crossFaderLayout.findViewById<SlidingPaneLayout?>(R.id.pane)
        slidingPaneLayout = overlapLayout
        slidingPaneLayout?.apply {
			sliderFadeColor = Color.TRANSPARENT
			coveredFadeColor = Color.TRANSPARENT
			setShadowResourceRight(R.drawable.material_drawer_shadow_right)
		}


        //access points for the content views
        val small: ViewGroup = crossFaderLayout.findViewById(R.id.panel)
        val overlay = crossFaderLayout.findViewById<ViewGroup>(R.id.overlay)
        val large = crossFaderLayout.findViewById<ViewGroup>(R.id.real_content)

        //change the width of the small container to fit to the smaller view layout
        small.layoutParams.width = panelWidth

        //position the overlay before the real content
        overlay.setStartEndMargins( contentOffset)
        //position the real content the correct margin to ensure the views are positioned correctly
        large.setStartEndMargins( contentOffset)
        //add the desired views to the crossfader
        small.addView(panelView, panelWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        // Works only because contentView was detached from its old parent above. A view with a
        // parent cannot be added again.
        large.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        //check to open or close the drawer on recreation
        var drawerIsOpen = false
        // Restores the open state from the "STATE_OPEN" flag. With no bundle or no key the panel
        // starts closed.
        if (savedInstanceState != null) {
            drawerIsOpen = savedInstanceState.getBoolean("STATE_OPEN", false)
        }
        if (drawerIsOpen) {
            slidingPaneLayout?.openPanel()
        } else {
            slidingPaneLayout?.closePanel()
        }

        overlay.setOnClickListener { slidingPaneLayout?.closePanel() }
        // The overlay intercepts taps only while the panel is open. The slide listener keeps this
        // in sync after setup.
        overlay.isClickable = drawerIsOpen

        attachPanelListener(overlay)
    }

    private fun attachPanelListener(overlay: ViewGroup) {
	    // Overlay alpha follows the slide offset: 0 when closed, 1 when fully open.
	    overlay.alpha = 0f
	    val panelListener = object : SlidingPaneLayout.PanelSlideListener {
		    override fun onPanelSlide(panel: View, slideOffset: Float) {
			    overlay.alpha = slideOffset
			    drawerListeners.forEach {
				    it.onDrawerSlide(panel, slideOffset)
				    // Every slide callback is reported as STATE_DRAGGING. Settling is never
				    // reported, and idle follows only on open or close.
				    it.onDrawerStateChanged(DrawerLayout.STATE_DRAGGING)
			    }
		    }

		    override fun onPanelOpened(panel: View) {
			    drawerListeners.forEach {
				    it.onDrawerOpened(panel)
				    it.onDrawerStateChanged(DrawerLayout.STATE_IDLE)
			    }
			    overlay.isClickable = true
		    }

		    override fun onPanelClosed(panel: View) {
			    drawerListeners.forEach {
				    it.onDrawerClosed(panel)
				    it.onDrawerStateChanged(DrawerLayout.STATE_IDLE)
			    }
			    overlay.isClickable = false
		    }
	    }
	    slidingPaneLayout?.setPanelSlideListener(panelListener)
    }

    fun closePanel() {
		slidingPaneLayout?.closePanel()
	}

    /**
     * False before setUpLayout, or if the layout has no pane.
     */
    fun isPanelOpen() = slidingPaneLayout?.isOpen ?: false

    fun openPanel() {
		slidingPaneLayout?.openPanel()
	}

    fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    fun setPanelView(drawerView: View?) {
        this.panelView = drawerView
    }

    fun setPanelWidth(panelWidth: Int) {
		this.panelWidth = panelWidth
	}

    fun setContentOffset(contentOffset: Int) {
		this.contentOffset = contentOffset
	}

    /**
     * No-op before setUpLayout.
     */
    fun togglePanel() {
		slidingPaneLayout?.apply {
			if (isPanelOpen()) closePanel() else openPanel()
		}
	}

    companion object
}
