package norlator.mobile.wub.de.apothekeelixier.ui.base

import androidx.annotation.LayoutRes
import dagger.android.support.DaggerFragment
import app.tracking.TrackingManager
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import theme.Themer
import javax.inject.Inject

/**
 * Base of the app's screens: inflates [contentLayoutId] (when it is not 0) and is injected by
 * dagger-android when it is attached.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : DaggerFragment(contentLayoutId) {

    @Inject
    lateinit var themer: Themer

    @Inject
    lateinit var trackingManager: TrackingManager

    /** The [themer], by the other names the screens use for it. */
    fun themer(): Themer = themer

    val viewStyler: Themer
        get() = themer

    fun viewStyler(): Themer = themer

    fun buttonStyler(): Themer = themer

    fun requireThemer(): Themer = themer

    /** The [MainActivity] this screen is shown in. */
    fun getAppActivity(): MainActivity = requireActivity() as MainActivity

    /** The [trackingManager], by the other names the screens use for it. */
    fun tracker(): TrackingManager = trackingManager

    fun analyticsTracker(): TrackingManager = trackingManager

    /**
     * The navigation entry this screen stands for, or null when it is none. Screens tell it by overriding
     * this function or one of its other names below.
     */
    open fun getAppNavigation(): AppNavigation? = getNavigation()

    /**
     * The chain runs getAppNavigation → getNavigation → appNavigation → navigationItem. Overriding
     * any link answers for all the names above it.
     */
    open fun getNavigation(): AppNavigation? = appNavigation()

    open fun appNavigation(): AppNavigation? = navigationItem

    /**
     * Null by default: a screen stands for no navigation entry unless it overrides a link of the
     * chain.
     */
    open val navigationItem: AppNavigation?
        get() = null

    /**
     * Drops the views a subclass keeps cached; subclasses call it when their view is destroyed.
     */
    open fun clearViewCache() {
    }

    /**
     * Both names forward to clearViewCache, so a subclass overrides only that one.
     */
    open fun clearFindViewByIdCache() = clearViewCache()

    open fun clearViews() = clearViewCache()
}
