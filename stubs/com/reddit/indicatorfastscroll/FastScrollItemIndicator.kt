// Stand-in for com.reddit.indicatorfastscroll.FastScrollItemIndicator (IndicatorFastScroll library, not served by the registry).
package com.reddit.indicatorfastscroll

/** What [FastScrollerView] shows for a group of list items. */
sealed class FastScrollItemIndicator {
    data class Text(val text: String) : FastScrollItemIndicator()
}
