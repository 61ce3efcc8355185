package norlator.mobile.wub.de.apothekeelixier.ui.commons

/**
 * An event on the app's event bus carrying [item], optionally marked with a [type].
 */
data class ItemEvent<T>(val item: T, val type: EventType?) {

    enum class EventType {
        NORLATOR_NEW_ISSUE_COUNT
    }

    /**
     * Generic types are erased, so all item events share one class, and a listener has to check
     * the item type itself.
     */
    companion object {
        /**
         * The event class, typed for the item type [T], to filter a bus for item events.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getClazz(): Class<ItemEvent<T>> = ItemEvent::class.java as Class<ItemEvent<T>>
    }
}
