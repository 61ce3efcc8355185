package interaction.detail

sealed class HistoryState {
  data class HistoryListUpdate(val historyList: List<InteractionEntryModel>) : HistoryState()
  data class DeletedInteraction(val selectedInteractionEntry: InteractionEntryModel?): HistoryState()
}
