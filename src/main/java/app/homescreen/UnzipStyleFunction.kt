/*
 * Unpacks a style zip into a fresh scratch folder named after the zip plus ".d", moves the result
 * into the target directory, then deletes the scratch folder. mkdirs must create that folder, so
 * one left over from an earlier run stops the call. Any later failure is rethrown as
 * RevertException listing the target directory.
 */
package app.homescreen

import app.torvania.support.FileDeleter
import app.files.DirectoryMover
import norlator.mobile.wub.de.apothekeelixier.persistence.Zipper

import java.io.File
import java.io.IOException

import javax.inject.Inject

class UnzipStyleFunction @Inject constructor(private val zipper: Zipper) : (
    File,//zipped
    File,//dir fr unzip
    File//dir fr dest.
) -> File {//dest.dir.

  override fun invoke(zipFile: File,
      cacheUnzipDir: File, targetDirectory: File): File {

    val currentStyleExtracted = File(cacheUnzipDir, zipFile.name + ".d")
    if (!currentStyleExtracted.mkdirs()) {
      throw IllegalStateException("Failed to create ${currentStyleExtracted.absolutePath}")
    }

    try {
      zipper.extract(zipFile, currentStyleExtracted)
      DirectoryMover
          .move(currentStyleExtracted, targetDirectory)

      if (!FileDeleter.delete(currentStyleExtracted))
        throw IOException("Directory not deleted")

    } catch (e: Exception) {
      throw RevertException(
          listOf(targetDirectory), "Failed to unzip downloaded config style at= " +
          "${zipFile.absolutePath}, due to= ${e.message}")
    }

    return targetDirectory
  }
}
