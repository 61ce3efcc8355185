/*
 * Rows of the developer list: a header marker, or a titled entry whose optional action defaults to
 * none.
 */
package app.developer

sealed class DeveloperInfo {

  object Header : DeveloperInfo()

  data class Simple(
      val action: DeveloperAction = DeveloperAction.NoneAction,
      val title: String,
      val body: String,
      val description: String = ""
  ) : DeveloperInfo() {
    fun hasAction() = action != DeveloperAction.NoneAction
  }

}
