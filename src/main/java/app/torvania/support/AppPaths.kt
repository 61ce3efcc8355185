/*
 * Holds app-wide directories and the app type as lateinit properties, so initDirectories must run
 * before any of them or isAvo is read. An earlier read throws
 * UninitializedPropertyAccessException.
 */
package app.torvania.support

import android.content.Context
import android.os.Environment
import java.io.File

@Suppress("MemberVisibilityCanBePrivate")
object AppPaths {

    val isAvo get() = AppPaths.appType == AppType.AVO

    lateinit var imageDirectory: File
    lateinit var externalPicturesDirectory: File
    lateinit var pdfDirectory: File
    lateinit var appType: AppType

    @Suppress("unused", "UNUSED_VARIABLE")
    fun initDirectories(context: Context) {
        imageDirectory = File("${context.filesDir.path}/images").apply { mkdirs() }
        pdfDirectory = File("${context.filesDir.path}/pdf").apply { mkdirs() }
        // getExternalFilesDir returns null when shared storage is unavailable; pictures then go to
        // an internal images_temp directory.
        externalPicturesDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: File("${context.filesDir.path}/images_temp").apply { mkdirs() }

        val typeFromFactoryProperties : String = "avo"
        // With no matching typeName, the exception leaves appType unset.
        appType = AppType.values().firstOrNull { it.typeName == typeFromFactoryProperties }
                ?: throw IllegalArgumentException("factory.properties provided an unsupported app-type= $typeFromFactoryProperties")
    }
}
