package app.developer

/**
 * Actions are run when long pressing a [DeveloperInfo.Simple] which has one of these.
 *
 * @property description Description explaining what the action does.
 */
sealed class DeveloperAction(
    val description: String
) {
  object ForceRefreshLocationsAction: DeveloperAction("Force refresh Pharmacy Locations")
  object ReloadRemindersAction: DeveloperAction("Remove and add all reminders")
  /**
   * Items with this action are bound as non-clickable rows with no long-press handler.
   */
  object NoneAction :DeveloperAction("None")
}
