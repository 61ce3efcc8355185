/*
 * Turns the nested section lists from a NavigationDrawerInflater into drawer entries. buildDrawer
 * adds the sections first and then sets a footer view. Each visible item becomes either an
 * expandable entry, holding its visible children as secondary items, or a plain primary entry.
 * Both kinds share one styling helper for name, identifier, icon, text colors and typeface. Every
 * primary and child entry is handed to the Themer after each bind.
 */
package app.navigation3

import android.view.LayoutInflater
import android.widget.TextView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import co.bridato.materialdrawerkt.draweritems.base.BaseDrawerItemKt as BaseDrawerItemBuilder
import co.bridato.materialdrawerkt.builders.DrawerBuilderKt as DrawerContentBuilder
import de.wortundbildverlag.mobil.torvania.R
import co.bridato.materialdrawerkt.draweritems.divider
import drawer.DrawerItemBuilder
import drawer.drawerItem as expandableItem
import norlator.mobile.wub.de.apothekeelixier.ui.commons.TypefaceTable
import com.mikepenz.materialdrawer.model.BaseDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import co.bridato.materialdrawerkt.draweritems.badgeable.PrimaryDrawerItemKt as PrimaryDrawerItemBuilder
import co.bridato.materialdrawerkt.draweritems.badgeable.primaryItem
import theme.Themer

fun DrawerContentBuilder.buildDrawer(themer: Themer, items: List<List<DrawerItem>>) {
    addSections(this, items, themer)
    addVersionFooter(this)
}

/**
 * The footer is inflated without a parent. Its version text view gets the footer string formatted
 * with a fixed value, and then the view is set as the builder's footer.
 */
private fun addVersionFooter(builder: DrawerContentBuilder) {
    val footer = LayoutInflater.from(builder.activity)
            .inflate(R.layout.drawer_version_footer, null)
    footer.findViewById<TextView>(ViewIds.versionNumber).text =
            builder.activity.getString(R.string.drawer_footer_text, "9.6.3")
    builder.footerView = footer
}

private fun addSections(builder: DrawerContentBuilder, items: List<List<DrawerItem>>, themer: Themer) {
    // Empty sections are removed before indexing, so a divider is added only before the second and
    // later remaining sections, never at the top.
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
    // An item with at least one visible child, as reported by anyChildVisible, becomes expandable.
    // Otherwise its children are ignored and it is drawn as a primary entry.
    if (it.anyChildVisible) {
        addExpandableItem(builder, it, themer)
    } else {
        addPrimaryItem(builder, it, themer)
    }
}

private fun addPrimaryItem(builder: DrawerContentBuilder, item: DrawerItem, themer: Themer) {
    builder.primaryItem {
        configurePrimaryItem(item)
    }.withPostOnBindViewListener { _, view ->
        themer.themeDrawerItems(view)
    }
}

private fun addExpandableItem(builder: DrawerContentBuilder,
                              item: DrawerItem,
                              themer: Themer) {
    builder.expandableItem {
        applyExpandableItem(this, item)
        // Hidden children are skipped; each remaining child is styled as a secondary item and
        // attached under this expandable entry.
        item.children.filter { it.visible }.forEach { childItem ->
            // Built directly and attached to the parent expandable item.
            val secondaryItem = PaddedSecondaryItem()
            applySecondaryItem(secondaryItem, childItem)
            attachItem(secondaryItem.withPostOnBindViewListener { _, view ->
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
    // The expandable header itself cannot be selected.
    builder.selectable = false
}

private fun applySecondaryItem(builder: SecondaryDrawerItem, item: DrawerItem) {
    builder.withName(item.name)
    if (item.icon != 0) {
        builder.withIcon(item.icon)
    }
    // The identifier is the name's string resource id, the same value applyCommonItemStyle sets
    // for primary and expandable entries.
    builder.withIdentifier(item.name.toLong())


    builder.withTextColorRes(R.color.text_primary)
    builder.withSelectedTextColorRes(R.color.text_primary)
    builder.withTextColorRes(R.color.text_primary)
    builder.withSelectedTextColorRes(R.color.text_primary)
    // If the table has no such typeface, the item keeps its default one.
    TypefaceTable.get("sans-serif-light")?.let { builder.withTypeface(it) }
}

fun PrimaryDrawerItemBuilder.configurePrimaryItem(item: DrawerItem) {
    applyCommonItemStyle(this, item)
    iconColorRes = R.color.text_primary
    selectedIconColorRes = R.color.text_primary
}

/**
 * Shared by primary and expandable builders. An icon value of 0 means no icon, so iconRes is then
 * left unset.
 */
private fun <T : BaseDrawerItem<*, *>> applyCommonItemStyle(
        builder: BaseDrawerItemBuilder<out T>,
        item: DrawerItem,
) {
    builder.nameRes = item.name
    builder.identifier = item.name
    if (item.icon != 0) {
        builder.iconRes = item.icon
    }
    builder.iconTintingEnabled = item.iconTintingEnabled
    builder.textColorRes = R.color.text_primary
    builder.selectedTextColorRes = R.color.text_primary

    TypefaceTable.get("sans-serif-light")?.let { builder.typeface = it }
}
