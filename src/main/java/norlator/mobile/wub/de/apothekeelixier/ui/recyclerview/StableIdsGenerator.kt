package norlator.mobile.wub.de.apothekeelixier.ui.recyclerview

/**
 * Gives the stable id of a list item, see [androidx.recyclerview.widget.RecyclerView.Adapter.setHasStableIds].
 */
interface StableIdsGenerator<in T> {
    /**
     * Must give the same id for the same item across list changes.
     */
    fun getId(dataItem: T, forPosition: Int): Long
}
