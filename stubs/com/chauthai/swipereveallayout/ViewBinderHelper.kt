// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (SwipeRevealLayout library, not served by the registry).
package com.chauthai.swipereveallayout

/**
 * Keeps the open/closed and locked state of [SwipeRevealLayout] rows by item id, so that recycled
 * rows show the state of the item they are bound to.
 */
class ViewBinderHelper {

    private val openedIds = mutableSetOf<String>()
    private val lockedIds = mutableMapOf<String, Boolean>()
    private val layoutsById = mutableMapOf<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    /** When set, opening one row closes every other bound row. */
    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    /** Binds [layout] to the item [id] and restores the state stored for that id. */
    fun bind(layout: SwipeRevealLayout, id: String) {
        layoutsById.entries.removeAll { it.value === layout && it.key != id }
        layoutsById[id] = layout
        layout.onStateChanged = { changed, open -> onLayoutStateChanged(changed, open) }
        if (id in openedIds) layout.open(false) else layout.close(false)
        lockedIds[id]?.let { layout.setLockDrag(it) }
    }

    /** Rows with these ids can not be dragged. */
    fun lockSwipe(vararg ids: String) = setLocked(true, ids)

    /** Rows with these ids can be dragged again. */
    fun unlockSwipe(vararg ids: String) = setLocked(false, ids)

    private fun setLocked(locked: Boolean, ids: Array<out String>) {
        ids.forEach { id ->
            lockedIds[id] = locked
            layoutsById[id]?.setLockDrag(locked)
        }
    }

    private fun onLayoutStateChanged(layout: SwipeRevealLayout, open: Boolean) {
        val id = layoutsById.entries.firstOrNull { it.value === layout }?.key ?: return
        if (!open) {
            openedIds.remove(id)
            return
        }
        if (openOnlyOne) {
            openedIds.filter { it != id }.forEach { other ->
                openedIds.remove(other)
                layoutsById[other]?.close(true)
            }
        }
        openedIds.add(id)
    }
}
