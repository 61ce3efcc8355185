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

class DefaultNavigationDrawerInflater @Inject constructor(
	private val developerOptionsAreAvailableUseCase: AlwaysFalseProvider,
	private val isAppUniversalUseCase: IsAppUniversalUseCase
) : NavigationDrawerInflater {

	private fun buildLibrarySection(config: PharmacyAppConfig): DrawerItem {
		val librarySection = mutableListOf<DrawerItem>()
		librarySection.add(DrawerItem(string.new_nav_section_3_item_4_sub_1, enabled = config.news.enabled))
		librarySection.add(DrawerItem(string.new_nav_section_3_item_4_sub_3, enabled = config.printMagazines.previewEnabled))
		librarySection.add(
			DrawerItem(
				string.new_nav_section_3_item_4_sub_7, enabled =
				!isAppUniversal() && config.isAdviceEnabled
			)
		)
		librarySection.add(
			DrawerItem(
				string.new_nav_section_3_item_4_sub_5,
				enabled = !isAppUniversal() && config.isHealingPlantsEnabled
			)
		)
		librarySection.add(
				DrawerItem(
					string.new_nav_section_3_item_4_sub_4,
					enabled = !isAppUniversal() && config.isLaboFindingsEnabled
				)
			)
		librarySection.add(DrawerItem(string.new_nav_section_3_item_4_sub_6,
			enabled = !isAppUniversal() && config.isGlossaryEnabled
		))
		return DrawerItem(string.new_nav_section_3_item_4, icon = R.drawable.ic_library, enabled = config.isLibraryNavDrawerEnabled, subItems = librarySection)
	}

	private fun isAppUniversal() = isAppUniversalUseCase()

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
					enabled = config.emergencyPharmacySearch.enabled
				)
			)
		)
		sections.add(
			arrayListOf(
				// section 2
				DrawerItem(
					string.new_nav_section_2_item_1,
					enabled = config.alsaria.enabled,
					icon = R.drawable.ic_med_2
				),
				DrawerItem(string.new_nav_section_2_item_1_sub_2, enabled = true, icon = R.drawable.ic_cart_24dp),
				DrawerItem(
					string.new_nav_section_2_item_2,
					enabled = config.alsaria.isReminderEnabled,
					icon = R.drawable.ic_reminder_fill
				), DrawerItem(
					string.new_nav_section_2_item_4, enabled = config.interactionCheck.enabled,
					icon = R.drawable.ic_warning
				),
				DrawerItem(string.new_nav_section_2_item_5,
					enabled = config.leaflet.enabled,
					icon = R.drawable.ic_leaflet)
			)
		)
		sections.add(
			arrayListOf(
				DrawerItem(string.new_nav_section_3_item_1, icon = R.drawable.ic_services, enabled = config.isIxtaNoNavDrawerEnabled),
				DrawerItem(string.new_nav_section_3_item_2, icon = R.drawable.ic_store,
					enabled = config.isShopNavDrawerEnabled
				),
				DrawerItem(string.new_nav_section_3_item_3, icon = R.drawable.ic_promos,
					enabled = config.isOffersNavDrawerEnabled),
				buildLibrarySection(config)
			)
		)
		val fourthButtonSection = arrayListOf(
			DrawerItem(string.new_nav_section_4_item_1, icon = R.drawable.ic_ar_scanner),
			DrawerItem(
				string.new_nav_section_4_item_2, icon = R.drawable.ic_support_24dp,
				subItems = arrayListOf(
					DrawerItem(string.new_nav_section_4_item_2_sub_1, enabled = config.email.enabled),
					DrawerItem(string.contact_call, enabled = config.isPhoneNavDrawerEnabled(false)),
					DrawerItem(string.new_nav_section_4_item_2_sub_3),
					DrawerItem(string.nav_section_5_item_2, enabled = config.homepage.enabled)
				)
			),
			DrawerItem(
				string.new_nav_section_4_item_3, icon = R.drawable.ic_settings,
				subItems = arrayListOf(
					DrawerItem(string.new_nav_section_4_item_3_sub_3),
					DrawerItem(string.new_nav_section_4_item_3_sub_2),
					DrawerItem(
						string.new_nav_section_4_item_3_sub_5,
						enabled = isAppUniversal() && config.tracking.enabled,
					),
					DrawerItem(
						string.new_nav_section_4_item_3_sub_6
					),
					DrawerItem(
						string.new_nav_section_4_item_3_sub_4,
						enabled = isAppUniversal(),
					),
					DrawerItem(string.new_nav_section_4_item_3_sub_1),
					DrawerItem(string.new_nav_section_about)
				).apply {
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
