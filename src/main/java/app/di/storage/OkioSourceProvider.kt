package app.di.storage

import files.FileIo
import java.io.File
import javax.inject.Inject
import okio.BufferedSource

class OkioSourceProvider @Inject constructor() {
	fun openSource(file: File): BufferedSource = FileIo.buffer(FileIo.source(file))
}
