/*
 * Stores a saved-state registry owner in a view's tag; Java callers see it as set.
 */
package app.restore

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.R.id as ViewTags

@JvmName(name = "set")
fun View.setSavedStateRegistryOwner(savedStateRegistryOwner: SavedStateRegistryOwner?) {
    // Uses the library's own tag key, so its view-tree lookup finds this owner.
    setTag(ViewTags.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}
