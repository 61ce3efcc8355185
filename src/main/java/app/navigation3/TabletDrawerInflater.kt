/*
 * Builds the fixed tablet drawer as four ordered sections. Each item is named by a string
 * resource, mostly carries an icon, and takes its visibility from feature flags in the
 * PharmacyAppConfig. The renderer later drops hidden items and separates non-empty sections with
 * dividers.
 */
package app.navigation3

import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.NavigationDrawerInflater
import javax.inject.Inject

class TabletDrawerInflater @Inject constructor() : NavigationDrawerInflater {

    override fun inflate(config: PharmacyAppConfig): List<List<DrawerItem>> {
        // Outer list of sections; each inner list is one block between dividers.
        val addSectionItemsDivider = ArrayList<List<DrawerItem>>()

        val addSection1 = ArrayList<DrawerItem>()
        // Normal section has no switch for feature -> never a toggle.
        addSection1 += DrawerItem(R.string.new_nav_section_1_item_1, R.drawable.ic_normal, iconTintingEnabled = false)
        // The third argument is the item's visibility; items that omit it take DrawerItem's
        // default.
        addSection1 += DrawerItem(R.string.new_nav_section_1_item_2, R.drawable.ic_norlator_24dp, config.isNorlatorNavDrawerEnabled(true))
        addSection1 += DrawerItem(R.string.new_nav_section_1_item_4, R.drawable.ic_ambulance_fill, config.emergencyPharmacySearch.enabled)
        addSectionItemsDivider.add(addSection1)

        val addSection2 = ArrayList<DrawerItem>()
        addSection2 += DrawerItem(R.string.new_nav_section_2_item_1_sub_1, R.drawable.ic_med_2, config.alsaria.enabled)
        addSection2 += DrawerItem(R.string.new_nav_section_2_item_2, R.drawable.ic_reminder_fill, config.alsaria.isReminderEnabled())
        // Always visible, unlike its neighbours in this section.
        addSection2 += DrawerItem(R.string.new_nav_section_2_item_1_sub_2, R.drawable.ic_cart_24dp, true)
        addSection2 += DrawerItem(R.string.new_nav_section_2_item_4, R.drawable.ic_warning, config.interactionCheck.enabled)
        addSection2 += DrawerItem(R.string.new_nav_section_2_item_5, R.drawable.ic_leaflet, config.leaflet.enabled)
        addSectionItemsDivider.add(addSection2)

        val addSection3 = ArrayList<DrawerItem>()
        addSection3 += DrawerItem(R.string.new_nav_section_3_item_1, R.drawable.ic_services, config.isIxtaNoNavDrawerEnabled())
        addSection3 += DrawerItem(R.string.new_nav_section_3_item_2, R.drawable.ic_store, config.isShopNavDrawerEnabled())
        addSection3 += DrawerItem(R.string.new_nav_section_3_item_3, R.drawable.ic_promos, config.isOffersNavDrawerEnabled())
        addSection3 += DrawerItem(R.string.new_nav_section_3_item_4, R.drawable.ic_library, config.isLibraryNavDrawerEnabled())
        addSectionItemsDivider.add(addSection3)

        val addSection4 = ArrayList<DrawerItem>()
        // No visibility argument is given, so this entry and the settings entry use DrawerItem's
        // default.
        addSection4 += DrawerItem(R.string.new_nav_section_4_item_1, R.drawable.ic_ar_scanner)
        // Children of the support entry below. The renderer makes that entry expandable only while
        // at least one child is visible; otherwise it shows as a plain item and no children
        // appear.
        val children = ArrayList<DrawerItem>()
        children += DrawerItem(R.string.new_nav_section_4_item_2_sub_1, visible = config.email.enabled)
        children += DrawerItem(R.string.contact_call, visible = config.isPhoneNavDrawerEnabled(true))
        children += DrawerItem(R.string.new_nav_section_4_item_2_sub_3)
        children += DrawerItem(R.string.nav_section_5_item_2, visible = config.homepage.enabled)
        addSection4 += DrawerItem(R.string.new_nav_section_4_item_2, R.drawable.ic_support_24dp, children = children)
        addSection4 += DrawerItem(R.string.new_nav_section_4_item_3, R.drawable.ic_settings)
        addSectionItemsDivider.add(addSection4)

        // Sections are returned in insertion order, which is the order they appear in the drawer.
        return addSectionItemsDivider
    }
}
