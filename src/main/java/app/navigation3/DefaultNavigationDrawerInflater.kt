/*
 * Builds the navigation drawer's menu model from a pharmacy configuration as four sections, each a
 * list of DrawerItems. Each item's visibility comes from config flags and, for some items, from
 * whether the app is universal. The library group is built separately and becomes the last entry
 * of the third section. Almost every item is always created, and hidden ones are marked with
 * visible = false rather than left out. Developer options are the one exception: they are appended
 * only when their provider returns true.
 */
package app.navigation3

import app.streams.AlwaysFalseProvider
import de.wortundbildverlag.mobil.torvania.R
import de.wortundbildverlag.mobil.torvania.R.string
import di.services.IsAppUniversalUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.isAdviceEnabled
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.isGlossaryEnabled
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.isHealingPlantsEnabled
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.isLaboFindingsEnabled
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.NavigationDrawerInflater
import javax.inject.Inject

/**
 * Neither injected provider is cached. Each is invoked anew during inflate, and isAppUniversal is
 * queried several times per call.
 */
class DefaultNavigationDrawerInflater @Inject constructor(
	private val developerOptionsAreAvailableUseCase: AlwaysFalseProvider,
	private val isAppUniversalUseCase: IsAppUniversalUseCase
) : NavigationDrawerInflater {

	/**
	 * Returns a single parent item whose children are six library entries. The parent's visibility
	 * is taken from config.isLibraryNavDrawerEnabled(), not worked out here from the children's
	 * flags.
	 */
	private fun buildLibrarySection(config: PharmacyAppConfig): DrawerItem {
		val librarySection = mutableListOf<DrawerItem>()
		librarySection.add(DrawerItem(string.new_nav_section_3_item_4_sub_1, visible = config.news.enabled))
		librarySection.add(DrawerItem(string.new_nav_section_3_item_4_sub_3, visible = config.printMagazines.previewEnabled))
		// This and the next three entries need both a non-universal app and their own config flag.
		// With universal = false and glossary enabled, the glossary item shows. With universal =
		// true, it is hidden whatever the flag says.
		librarySection.add(
			DrawerItem(
				string.new_nav_section_3_item_4_sub_7, visible =
				!isAppUniversal() && config.isAdviceEnabled
			)
		)
		librarySection.add(
			DrawerItem(
				string.new_nav_section_3_item_4_sub_5,
				visible = !isAppUniversal() && config.isHealingPlantsEnabled
			)
		)
		librarySection.add(
				DrawerItem(
					string.new_nav_section_3_item_4_sub_4,
					visible = !isAppUniversal() && config.isLaboFindingsEnabled
				)
			)
		librarySection.add(DrawerItem(string.new_nav_section_3_item_4_sub_6,
			visible = !isAppUniversal() && config.isGlossaryEnabled
		))
		return DrawerItem(string.new_nav_section_3_item_4, icon = R.drawable.ic_library, visible = config.isLibraryNavDrawerEnabled(), children = librarySection)
	}

	private fun isAppUniversal() = isAppUniversalUseCase()

	/**
	 * Returns exactly four sections in the order they are added below. Items given no visible
	 * argument fall back to DrawerItem's default visibility.
	 */
	override fun inflate(config: PharmacyAppConfig): List<List<DrawerItem>> {
		val sections = arrayListOf<List<DrawerItem>>()
		sections.add(
			arrayListOf(
				DrawerItem(
					string.new_nav_section_1_item_1,
					icon = R.drawable.ic_normal
				),
				DrawerItem(
					string.new_nav_section_1_item_4, icon = R.drawable.ic_ambulance_fill,
					visible = config.emergencyPharmacySearch.enabled
				)
			)
		)
		// Apart from the cart entry, which is hard-wired visible, each item in this section
		// follows its own config flag.
		sections.add(
			arrayListOf(
				// section 2
				DrawerItem(
					string.new_nav_section_2_item_1,
					visible = config.alsaria.enabled,
					icon = R.drawable.ic_med_2
				),
				DrawerItem(string.new_nav_section_2_item_1_sub_2, visible = true, icon = R.drawable.ic_cart_24dp),
				DrawerItem(
					string.new_nav_section_2_item_2,
					visible = config.alsaria.isReminderEnabled(),
					icon = R.drawable.ic_reminder_fill
				), DrawerItem(
					string.new_nav_section_2_item_4, visible = config.interactionCheck.enabled,
					icon = R.drawable.ic_warning
				),
				DrawerItem(string.new_nav_section_2_item_5,
					visible = config.leaflet.enabled,
					icon = R.drawable.ic_leaflet)
			)
		)
		// The services, shop and offers entries use config helper methods rather than plain
		// enabled flags. The library group is appended after them.
		sections.add(
			arrayListOf(
				DrawerItem(string.new_nav_section_3_item_1, icon = R.drawable.ic_services, visible = config.isIxtaNoNavDrawerEnabled()),
				DrawerItem(string.new_nav_section_3_item_2, icon = R.drawable.ic_store,
					visible = config.isShopNavDrawerEnabled()
				),
				DrawerItem(string.new_nav_section_3_item_3, icon = R.drawable.ic_promos,
					visible = config.isOffersNavDrawerEnabled()),
				buildLibrarySection(config)
			)
		)
		// Inside settings, the tracking and sub_4 entries reverse the library rule: they appear
		// only when the app is universal, and tracking also needs config.tracking.enabled.
		val fourthButtonSection = arrayListOf(
			DrawerItem(string.new_nav_section_4_item_1, icon = R.drawable.ic_ar_scanner),
			DrawerItem(
				string.new_nav_section_4_item_2, icon = R.drawable.ic_support_24dp,
				children = arrayListOf(
					DrawerItem(string.new_nav_section_4_item_2_sub_1, visible = config.email.enabled),
					DrawerItem(string.contact_call, visible = config.isPhoneNavDrawerEnabled(false)),
					DrawerItem(string.new_nav_section_4_item_2_sub_3),
					DrawerItem(string.nav_section_5_item_2, visible = config.homepage.enabled)
				)
			),
			DrawerItem(
				string.new_nav_section_4_item_3, icon = R.drawable.ic_settings,
				children = arrayListOf(
					DrawerItem(string.new_nav_section_4_item_3_sub_3),
					DrawerItem(string.new_nav_section_4_item_3_sub_2),
					DrawerItem(
						string.new_nav_section_4_item_3_sub_5,
						visible = isAppUniversal() && config.tracking.enabled,
					),
					DrawerItem(
						string.new_nav_section_4_item_3_sub_6
					),
					DrawerItem(
						string.new_nav_section_4_item_3_sub_4,
						visible = isAppUniversal(),
					),
					DrawerItem(string.new_nav_section_4_item_3_sub_1),
					DrawerItem(string.new_nav_section_about)
				).apply {
					// The settings list holds seven children before this step, so it ends with
					// seven or eight depending on the provider.
					if (developerOptionsAreAvailableUseCase()) {
						add(DrawerItem(string.settings_developer_option))
					}
				}
			),
			DrawerItem(string.new_nav_section_4_item_4, icon = R.drawable.ic_lock),
			DrawerItem(string.new_nav_section_4_item_5, icon = R.drawable.ic_error)
		)
		sections.add(fourthButtonSection)
		return sections
	}

}
