/*
 * Builds fresh File objects, on each access, for the temporary, downloaded-zip and
 * extracted-package style directories.
 */
package app.homescreen

import android.content.Context
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import java.io.File
import javax.inject.Inject

class HomeScreenFilesProvider @Inject constructor(
    @ForApplication private val context: Context
) {
    val tmpDirectory: File
        get() = File("${context.cacheDir.path}${File.separator}/homeScreenStyle/tmp")

    val cacheUpdateDirectory: File get() = File("${context.cacheDir.path}/homeScreenStyle/update")

    /**
     * Extracted packages live under filesDir rather than cacheDir, so the system does not clear
     * them as cache.
     */
    val filesUpdateDirectory: File get() = File(context.filesDir, "/homeScreenStyle/update")
}
