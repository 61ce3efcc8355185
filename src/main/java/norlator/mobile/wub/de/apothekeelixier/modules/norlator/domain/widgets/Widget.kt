/*
 * Base widget data holding a kind, a screen frame, a file directory and an article/page position;
 * subtypes override availability. Load decisions compare that position with a PositionInfo's
 * current position, accepting the same page, an adjacent page in the same article, or one chosen
 * page in an adjacent article.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import android.graphics.Rect
import android.os.Parcelable

import app.torvania.support.Logger

import com.google.gson.annotations.Expose

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.AvailableInterface
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo

import kotlinx.android.parcel.Parcelize

@Parcelize
open class Widget(
        @Expose var kind: WidgetKind = WidgetKind.UNKNOWN,
        @Expose var frame: Rect = Rect(-1,-1,-1,-1),
        var directoryPath: String? = null,
        var position: NorlatorPosition = NorlatorPosition()
) : Parcelable, AvailableInterface{

    override fun isAvailable() = true

    fun isSameArticle(positionInfo: PositionInfo) : Boolean = position.articlePosition == positionInfo.currentPosition.articlePosition

    fun isSamePage(positionInfo: PositionInfo) : Boolean  = positionInfo.currentPosition == position

    /**
     * Example: with the current position at page 4 of article 2, pages 3 and 5 of article 2
     * qualify, but page 4 does not.
     */
    fun isPageNeighbour(positionInfo: PositionInfo) : Boolean  =
            position.articlePosition == positionInfo.currentPosition.articlePosition &&
                (position.pagePosition == positionInfo.currentPosition.pagePosition - 1
                    || position.pagePosition == positionInfo.currentPosition.pagePosition + 1)


    /**
     * A widget in the previous article counts only at page positionLeft, and one in the next
     * article only at page positionRight, so other pages of adjacent articles are skipped.
     */
    fun isArticleNeighbour(positionInfo: PositionInfo) =
            (position.articlePosition == positionInfo.currentPosition.articlePosition - 1
                    && position.pagePosition == positionInfo.positionLeft)
                || (position.articlePosition == positionInfo.currentPosition.articlePosition + 1
                    && position.pagePosition == positionInfo.positionRight)


    /**
     * Logs a warning for each widget it decides to load and returns that same decision.
     */
    fun shouldLoadWidget(posInfo: PositionInfo) : Boolean =
            (isSamePage(posInfo) || isPageNeighbour(posInfo) || isArticleNeighbour(posInfo)).let {neigh ->
                if (neigh) Logger.warn("Loading ${kind} to article/page  ${position.articlePosition}/${position.pagePosition}")
                                neigh
             }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Widget{kind='$kind', frame=$frame, directoryPath='$directoryPath', position=$position)}"
    }


}
