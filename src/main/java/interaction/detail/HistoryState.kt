/*
 * History states: a refreshed entry list, or a deletion carrying a nullable selected entry.
 */
package interaction.detail

sealed class HistoryState {
  data class ListUpdate(val historyList: List<InteractionEntryModel>) : HistoryState()
  data class Deleted(val selectedInteractionEntry: InteractionEntryModel?): HistoryState()
}
