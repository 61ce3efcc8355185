package app.navigation3

import android.view.LayoutInflater
import android.widget.TextView
import app.resources.ViewIds
import baseitems.BaseDrawerItemBuilder
import builders.DrawerContentBuilder
import de.wortundbildverlag.mobil.torvania.R
import dividers.divider
import drawer.DrawerItemBuilder
import drawer.expandableItem
import norlator.mobile.wub.de.apothekeelixier.ui.commons.TypefaceTable
import itemmodels.BaseItemModel
import itemmodels.SecondaryDrawerItemBuilder
import primaryitems.PrimaryDrawerItemBuilder
import primaryitems.primaryItem
import theme.Themer

fun DrawerContentBuilder.buildDrawer(themer: Themer, items: List<List<DrawerItem>>) {
    addSections(this, items, themer)
    addVersionFooter(this)
}

private fun addVersionFooter(builder: DrawerContentBuilder) {
    val footer = LayoutInflater.from(builder.activity)
            .inflate(R.layout.drawer_version_footer, null)
    footer.findViewById<TextView>(ViewIds.versionNumber).text =
            builder.activity.getString(R.string.drawer_footer_text, "9.6.3")
    builder.footerView = footer
}

private fun addSections(builder: DrawerContentBuilder, items: List<List<DrawerItem>>, themer: Themer) {
    items.filter { it.isNotEmpty() }.forEachIndexed { index, sectionItems ->
        if (index != 0) {
            builder.divider()
        }
        sectionItems.filter { it.visible }.forEach { drawerItem ->
            addDrawerItem(builder, themer, drawerItem)
        }
    }
}

private fun addDrawerItem(builder: DrawerContentBuilder, themer: Themer, it: DrawerItem) {
    if (it.hasVisibleChildren) {
        addExpandableItem(builder, it, themer)
    } else {
        addPrimaryItem(builder, it, themer)
    }
}

private fun addPrimaryItem(builder: DrawerContentBuilder, item: DrawerItem, themer: Themer) {
    builder.primaryItem {
        configurePrimaryItem(item)
    }.onClick { _, view ->
        themer.themeDrawerItems(view)
    }
}

private fun addExpandableItem(builder: DrawerContentBuilder,
                              item: DrawerItem,
                              themer: Themer) {
    builder.expandableItem {
        applyExpandableItem(this, item)
        item.children.filter { it.visible }.forEach { childItem ->
            // Built directly and attached to the parent expandable item.
            val secondaryItem = PaddedSecondaryItem()
            applySecondaryItem(secondaryItem, childItem)
            attachItem(secondaryItem.onClick { _, view ->
                themer.themeDrawerItems(view)
            })
        }
    }
}

private fun applyExpandableItem(builder: DrawerItemBuilder, item: DrawerItem) {
    applyCommonItemStyle(builder, item)
    builder.iconColorRes = R.color.text_primary
    builder.selectedIconColorRes = R.color.text_primary
    builder.secondaryTextColorRes = R.color.text_secondary
    builder.selectedSecondaryTextColorRes = R.color.text_secondary
    builder.selectable = false
}

private fun applySecondaryItem(builder: SecondaryDrawerItemBuilder, item: DrawerItem) {
    builder.withName(item.titleRes)
    if (item.iconRes != 0) {
        builder.withIcon(item.iconRes)
    }
    builder.withIdentifier(item.titleRes.toLong())


    builder.withTextColorRes(R.color.text_primary)
    builder.withSelectedTextColorRes(R.color.text_primary)
    builder.withTextColorRes(R.color.text_primary)
    builder.withSelectedTextColorRes(R.color.text_primary)
    TypefaceTable.get("sans-serif-light")?.let { builder.withTypeface(it) }
}

fun PrimaryDrawerItemBuilder.configurePrimaryItem(item: DrawerItem) {
    applyCommonItemStyle(this, item)
    iconColorRes = R.color.text_primary
    selectedIconColorRes = R.color.text_primary
}

private fun <T : BaseItemModel<*, *>> applyCommonItemStyle(
        builder: BaseDrawerItemBuilder<out T>,
        item: DrawerItem,
) {
    builder.nameRes = item.titleRes
    builder.identifier = item.titleRes
    if (item.iconRes != 0) {
        builder.iconRes = item.iconRes
    }
    builder.iconTintingEnabled = item.iconTintingEnabled
    builder.textColorRes = R.color.text_primary
    builder.selectedTextColorRes = R.color.text_primary

    TypefaceTable.get("sans-serif-light")?.let { builder.typeface = it }
}
