/*
 * Resolves an image name to a path under the current home screen's marker root, preferring the
 * images subfolder when the file exists there and otherwise falling back to the root itself.
 */
package app.homescreen

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker

import java.io.File

import javax.inject.Inject

class MarkerImageResolver @Inject constructor(
    private val styleProvider: HomeScreenStyleRepository,
    private val fileExists: FileExistsChecker
) : (String) -> String {
  private val marker: DownloadMarker by lazy { styleProvider.provideHomeScreen()!!.marker!! }

  private fun String.asFile() = File(this)

  override fun invoke(fileName: String) =
      "${marker.rootPath}/images/$fileName".run {
        when {
          fileExists(asFile()) -> this
          else -> "${marker.rootPath}/$fileName"
        }
      }

  companion object
}
