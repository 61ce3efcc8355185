/*
 * Reads the pharmacy list bundled in the app assets and decodes the whole file with a Moshi
 * adapter on each call. Nothing is cached here.
 */
package app.di.storage

import android.content.res.AssetManager
import com.squareup.moshi.JsonAdapter
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStorageData
import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStoragePharmacy
import java.io.IOException
import javax.inject.Inject

@ApplicationScope
class AssetPharmacyStorage @Inject constructor(
	private val localStorageAdapter: JsonAdapter<LocalStorageData>,
	private val assetsManager: AssetManager
) {

	companion object {
		private const val PHARMACY_DATA_ASSET_FILE_PATH = "downloaded/pharmacies-location.json"
	}

	@Throws(IOException::class)
	fun readPharmacies(): List<LocalStoragePharmacy> {
		// AssetManager.open throws IOException when the asset is absent, and the exception reaches
		// the caller.
		val inputStream = assetsManager.open(PHARMACY_DATA_ASSET_FILE_PATH)
		val pharmaciesJsonString = inputStream.use { it.reader().readText() }
		// A top-level JSON null makes the adapter return null, which gives an empty list.
		return localStorageAdapter.fromJson(pharmaciesJsonString)?.pharmacies ?: emptyList()
	}

}
