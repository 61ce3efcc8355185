/*
 * Wraps a file from an unpacked issue and classifies it by exact file name. It also derives a
 * name: "manifest.json" for the issue manifest, otherwise the name of the nearest enclosing
 * directory starting with "article_". That directory name is looked up once, during construction.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business

import java.io.File

data class ElixirFile(val file: File) {
    val type = when {
        file.name == "manifest.json" -> FileType.MANIFEST
        file.name == "article.json" -> FileType.ARTICLE_MANIFEST
        else -> FileType.FILE
    }

    val directory: File
        get() {
            return when {
                file.isDirectory -> file
                else ->
                    file.parentFile!!
            }
        }

    /**
     * Must be declared above name, because property initializers run in declaration order and name
     * reads this value.
     */
    private val articleDirName = findArticleDirName()

    val name = when {
        type == FileType.MANIFEST -> "manifest.json"
        else ->
            articleDirName
    }

    // Walks up from the file's directory to the nearest "article_" directory
    private fun findArticleDirName(): String {
        var currentDir: File? = directory

        // The walk also stops at a path that is not an existing directory and returns that path's
        // name. It returns "UNKNOWN" only after passing the filesystem root.
        while (currentDir != null && currentDir.isDirectory && !currentDir!!.name.startsWith("article_")) {
            currentDir = currentDir!!.getParentFile()
        }
        return when {
            currentDir != null -> currentDir.name
            else ->
                "UNKNOWN"
        }
    }

    enum class FileType {
        FILE, ARTICLE_MANIFEST, MANIFEST
    }

    companion object
}
