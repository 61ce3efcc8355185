package events

/** A search phrase typed by the user, posted on the search event bus. */
data class SearchEvent(val phrase: CharSequence)
