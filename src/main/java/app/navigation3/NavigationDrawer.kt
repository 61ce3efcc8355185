/*
 * Builds and drives the main screen's drawer, one instance per activity scope. show records the
 * current pharmacy and builds the drawer only on its first call, from items the inflater derives
 * from that pharmacy's app config; later calls only change which pharmacy clicks navigate for.
 * close and the click handler branch on the device type just as show does: on tablets the panel is
 * a crossfader, on phones a DrawerLayout.
 */
package app.navigation3

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.bridato.materialdrawerkt.builders.DrawerBuilderKt
import com.balysv.materialmenu.MaterialMenuDrawable.IconState
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.util.DrawerUIUtils
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.ToolbarBaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import theme.Themer
import javax.inject.Inject

/**
 * The navigation drawer of the main screen: lists the screens the pharmacy's configuration enables
 * (phone: [DefaultNavigationDrawerInflater], tablet: [TabletDrawerInflater]) and opens them with the
 * [PharmacyNavigator]. On phones it slides over the content, on tablets it is a side panel.
 */
@ActivityScope
class NavigationDrawer @Inject constructor(
    private val deviceType: DeviceType,
    private val drawerInflater: DeviceDrawerInflater,
    private val pharmacyNavigator: PharmacyNavigator,
    private val titleUpdater: NavigationTitleUpdater,
    private val themer: Themer
) {
    /**
     * Null until the first show; a non-null value marks the drawer as built.
     */
    private var drawer: Drawer? = null
    private val crossfader = OverlapCrossfaderHelper()
    /**
     * Set by the latest show call; item clicks navigate for this pharmacy.
     */
    private var pharmacy: DalreZo? = null

    /**
     * Builds the drawer ([buildDrawer]) for [pharmacy] into [activity]; once built it keeps its items.
     */
    fun show(activity: ToolbarBaseActivity, toolbar: Toolbar, pharmacy: DalreZo, savedInstanceState: Bundle?) {
        this.pharmacy = pharmacy
        if (drawer != null) return
        // The DSL only adds the items. The underlying builder is then set up directly, with the
        // library's own toggle turned off because DrawerToggleController drives the toolbar icon.
        val builder = DrawerBuilderKt(activity)
            .apply { buildDrawer(themer, drawerInflater.inflate(pharmacy.appConfig)) }
            .builder
            .withActionBarDrawerToggle(false)
            .withSavedInstance(savedInstanceState)
            .withOnDrawerItemClickListener { _, _, item -> onItemClick(item) }
        val toggleController = DrawerToggleController(themer)
        drawer = if (deviceType.isTablet) {
            builder.buildView().also {
                // Takes the first child of the activity's content view, so the activity's layout
                // must already be set when show runs.
                crossfader.setContentView(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
                crossfader.setPanelView(it.slider)
                crossfader.setPanelWidth(DrawerUIUtils.getOptimalDrawerWidth(activity))
                crossfader.setContentOffset(0)
                crossfader.setUpLayout(savedInstanceState)
                toggleController.bindDrawer(activity, toolbar, it, crossfader, IconState.BURGER)
            }
        } else {
            builder.build().also {
                toggleController.bindDrawerLayout(activity, toolbar, it.drawerLayout, IconState.BURGER)
            }
        }
    }

    /**
     * Closes the drawer; false when it was not open.
     */
    fun close(): Boolean {
        // Tablets ask the crossfader, phones the drawer; a phone drawer that was never built
        // counts as closed.
        if (deviceType.isTablet) {
            if (!crossfader.isPanelOpen()) return false
            crossfader.closePanel()
        } else {
            if (drawer?.isDrawerOpen != true) return false
            drawer?.closeDrawer()
        }
        return true
    }

    private fun onItemClick(item: IDrawerItem<*, *>): Boolean {
        // Clicks before any pharmacy is set are ignored, and returning false leaves them to the
        // library's default handling.
        val currentPharmacy = pharmacy ?: return false
        // Items with sub-items only expand; they never navigate.
        if (!item.subItems.isNullOrEmpty()) return false
        // The drawer identifier, a Long, is narrowed to the Int id looked up in AppNavigation.
        val navigation = AppNavigation.getById(item.identifier.toInt())
        // The title changes only when the navigator reports that it navigated.
        if (pharmacyNavigator.navigateTo(navigation, currentPharmacy)) {
            titleUpdater.updateTitle(navigation)
        }
        // The panel is closed here and true is returned, so the library does not handle the click
        // again.
        close()
        return true
    }
}
