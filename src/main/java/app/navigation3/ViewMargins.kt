/*
 * Sets a view's start-side margin through both the left and start properties and zeroes the end
 * side. Views whose layout params carry no margins are left unchanged.
 */
package app.navigation3

import android.annotation.TargetApi
import android.os.Build
import android.view.View
import android.view.ViewGroup

fun View.setStartEndMargins(margin: Int) {
	this.setStartEndMarginsInternalJB(margin)
}

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
private fun View.setStartEndMarginsInternalJB(margin: Int) {
	val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
	layoutParams?.leftMargin = margin
	layoutParams?.rightMargin = 0
	layoutParams?.marginStart = margin
	layoutParams?.marginEnd = 0
}
