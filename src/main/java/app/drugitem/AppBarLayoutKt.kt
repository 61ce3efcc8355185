package app.drugitem

import android.annotation.SuppressLint
import com.google.android.material.appbar.AppBarLayout
import de.wortundbildverlag.mobil.torvania.R

/**
 * Checks through its drawable state whether the AppBarLayout is collapsed or not.
 */
@SuppressLint("PrivateResource")
fun AppBarLayout.isCollapsed(): Boolean {
    // Material adds state_collapsed to the drawable state while the bar is collapsed.
    val resId = R.attr.state_collapsed
    return this.drawableState.contains(resId)
}
