/*
 * Serves the pharmacy list from the file cache. When the cache yields nothing, it uses the bundled
 * asset list instead and writes that list into the cache.
 */
package app.di.storage

import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStorageData
import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStoragePharmacy
import java.io.IOException
import javax.inject.Inject

class PharmacyStorageRepository @Inject constructor(
	private val assetsStoragePharmaciesService: AssetPharmacyStorage,
	private val cacheStoragePharmaciesService: CachePharmacyStorage
) {

	@Throws(IOException::class)
	fun getPharmacies(): List<LocalStoragePharmacy> =
		cacheStoragePharmaciesService.readPharmacies().let {
			if (it.isEmpty()) {
				val assetPharmacies = assetsStoragePharmaciesService.readPharmacies()
				// The write result is ignored, so the asset list is returned even when caching
				// fails. An empty asset list leaves the cache empty, so the next call reads the
				// asset again.
				savePharmacies(LocalStorageData(assetPharmacies))
				assetPharmacies
			} else it
		}

	fun getLastModified() = cacheStoragePharmaciesService.lastModified()

	fun savePharmacies(localStorageData: LocalStorageData) = cacheStoragePharmaciesService.writePharmacies(localStorageData)

}
