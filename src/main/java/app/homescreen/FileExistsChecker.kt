/*
 * Injectable predicate reporting whether a given file exists on disk.
 */
package app.homescreen

import java.io.File

import javax.inject.Inject

class FileExistsChecker @Inject constructor() : (File) -> Boolean {
  override fun invoke(file: File): Boolean =
      run { file.exists() }
}
