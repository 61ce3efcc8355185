package app.homescreen

import android.content.res.AssetManager

import javax.inject.Inject

class AssetImageResolver @Inject constructor(private val assets: AssetManager) :
    (String) -> String {


  override fun invoke(fileName: String): String {

    val imagePath = "other-assets/images/$fileName"

    // opening the descriptor fails when the image is not among the assets
    return assets.openFd(imagePath).use { "file:///android_asset/$imagePath" }
  }

  companion object
}
