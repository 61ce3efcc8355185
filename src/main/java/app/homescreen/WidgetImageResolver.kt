/*
 * Resolves a widget image name with the asset resolver first. If that throws any exception, it
 * falls back to the style-package resolver, and then logs the result.
 */
package app.homescreen

import app.torvania.support.Logger
import javax.inject.Inject

class WidgetImageResolver @Inject constructor(
    private val widgetImageFromAssetsProvider: AssetImageResolver,
    private val widgetImageInStylePackageProvider: MarkerImageResolver
) {
    fun resolve(fileName: String): String {
        val result = try {
            widgetImageFromAssetsProvider(fileName)
        } catch (e: Exception) {
            widgetImageInStylePackageProvider(fileName)
        }

        Logger.warn("$fileName = $result")

        return result
    }
}
