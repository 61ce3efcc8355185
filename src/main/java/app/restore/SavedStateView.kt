package app.restore

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

@JvmName(name = "set")
fun View.setSavedStateRegistryOwner(savedStateRegistryOwner: SavedStateRegistryOwner?) {
    setTag(ViewTags.savedStateRegistryOwner, savedStateRegistryOwner)
}
