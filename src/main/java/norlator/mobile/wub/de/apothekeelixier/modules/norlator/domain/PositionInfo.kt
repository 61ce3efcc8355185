/*
 * Holds the current article index and an array of saved positions, derives the entries on either
 * side from them, and can be parcelled. A null instance falls back to one shared empty default.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import android.os.Parcelable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PositionInfo(
	val currentArticle: Int = 0,
	val savedPositions: IntArray = IntArray(0)
) : Parcelable {

	/**
	 * An index outside savedPositions gives 0 instead of throwing.
	 */
	val currentPosition get() = NorlatorPosition(currentArticle, savedPositions.getOrNull(currentArticle) ?: 0)

	/**
	 * For example, with articlePosition 0 the index is -1, getOrNull returns null, and the result
	 * is -1; positionRight works the same way one index higher.
	 */
	val positionLeft get() = savedPositions.getOrNull(currentPosition.articlePosition - 1) ?: -1

	val positionRight get() = savedPositions.getOrNull(currentPosition.articlePosition + 1) ?: -1

	/**
	 * Compares the array by content, because IntArray equality otherwise checks only the
	 * reference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as PositionInfo

		if (currentArticle != other.currentArticle) return false
		if (!savedPositions.contentEquals(other.savedPositions)) return false
		if (currentPosition != other.currentPosition) return false

		return true
	}

	override fun hashCode(): Int {
		var result = currentArticle
		result = 31 * result + savedPositions.contentHashCode()
		result = 31 * result + currentPosition.hashCode()
		return result
	}

	companion object {
		const val KEY = "PositionInfo"

		val NO_INFO = PositionInfo()
	}
}

fun PositionInfo?.getOrDefault(): PositionInfo {
	return this ?: PositionInfo.NO_INFO
}
