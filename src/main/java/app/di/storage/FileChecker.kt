/*
 * Reports through File.exists whether a file or directory exists.
 */
package app.di.storage

import java.io.File
import javax.inject.Inject

class FileChecker @Inject constructor() {
	fun exists(file: File): Boolean = file.exists()
}
