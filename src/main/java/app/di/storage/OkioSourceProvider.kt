/*
 * Opens a file as a buffered Okio source, and closing it is left to the caller.
 */
package app.di.storage

import okio.buffer
import okio.source
import java.io.File
import javax.inject.Inject
import okio.BufferedSource

class OkioSourceProvider @Inject constructor() {
	fun openSource(file: File): BufferedSource = file.source().buffer()
}
