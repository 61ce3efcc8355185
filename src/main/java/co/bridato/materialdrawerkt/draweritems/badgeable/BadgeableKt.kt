package co.bridato.materialdrawerkt.draweritems.badgeable

import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder

/**
 * Interface defining badge-related elements for drawer items.
 */
interface BadgeableKt {

    /**
     * The `String` text for the badge that should be displayed.
     */
    var badgeHolder: StringHolder

    /**
     * The `@StringRes` containing the text for the badge that should be displayed.
     */
    var badgeRes: Int

    /**
     * The background's shape configuration for the badge.
     */
    var badgeStyle: BadgeStyle

}
