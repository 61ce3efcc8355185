package app.files

import java.io.File

/**
 * Moves files and directories into a directory, replacing what is there under the same name.
 */
object DirectoryMover {

    fun prepareDirectory(directory: File) {
        directory.mkdirs()
    }

    fun moveToDirectory(file: File, directory: File) {
        // Copying before deleting means a failed copy, which throws, leaves the original in place.
        // Entries with the same name in the directory are overwritten.
        file.copyRecursively(File(directory, file.name), overwrite = true)
        file.deleteRecursively()
    }

    /** Moves the content of [source] into [target]; [source] itself stays. */
    fun move(source: File, target: File) {
        prepareDirectory(target)
        // listFiles gives null when source is missing or is not a directory; then nothing moves,
        // but target has already been created.
        source.listFiles()?.forEach { moveToDirectory(it, target) }
    }
}
