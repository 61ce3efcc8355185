/*
 * Decides whether a screen widget should be loaded by comparing its article/page position with the
 * current position in PositionInfo. shouldLoad is true when any of three checks holds: the widget
 * is at the current position, is on the same article one page away, or is on the article next door
 * at the page PositionInfo gives for that side.
 */
package app.activity.injection

import app.torvania.support.Logger
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget

fun NorlatorScreenWidget.isNeighbourPage(positionInfo: PositionInfo): Boolean {
    val currentPosition = positionInfo.currentPosition
    // Same article and a page difference of exactly one: with current 3/2, widgets at 3/1 and 3/3
    // pass, while 3/0 does not.
    if (position.articlePosition == currentPosition.articlePosition &&
            (position.pagePosition == currentPosition.pagePosition - 1 || position.pagePosition == currentPosition.pagePosition + 1))
        return true
    return false
}

fun NorlatorScreenWidget.isCurrentPosition(positionInfo: PositionInfo)
        = positionInfo.currentPosition == position

fun NorlatorScreenWidget.isAdjacentToCurrent(positionInfo: PositionInfo): Boolean {
    val currentPosition = positionInfo.currentPosition
    // The article before must sit at page positionLeft and the article after at positionRight;
    // with current article 3, a widget on article 2 passes only if its page equals positionLeft.
    if (position.articlePosition == currentPosition.articlePosition - 1 && position.pagePosition == positionInfo.positionLeft ||
            position.articlePosition == currentPosition.articlePosition + 1 && position.pagePosition == positionInfo.positionRight)
        return true
    return false
}

fun NorlatorScreenWidget.shouldLoad(posInfo: PositionInfo): Boolean {
    val loadNeeded = this.isCurrentPosition(posInfo) || this.isNeighbourPage(posInfo) ||
            this.isAdjacentToCurrent(posInfo)
    if (loadNeeded) Logger.warn("Loading $kind to article/page  ${position.articlePosition}/${position.pagePosition}")
    return loadNeeded
}
