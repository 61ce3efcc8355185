package app.torvania.support

import java.io.File

/**
 * Deletion may stop partway through: false can leave part of the tree already deleted.
 */
object FileDeleter {

    /**
     * Deletes [file], a directory with all its content; returns whether it is gone.
     */
    @JvmStatic
    fun delete(file: File): Boolean = file.deleteRecursively()
}
