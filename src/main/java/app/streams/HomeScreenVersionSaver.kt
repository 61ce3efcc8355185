/*
 * Stores the home screen marker's last-modified timestamp and layout version as a
 * HomeScreenVersion when the stream is subscribed.
 */
package app.streams

import app.homescreen.HomeScreenStyleRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreen
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion
import io.reactivex.Completable
import javax.inject.Inject

class HomeScreenVersionSaver @Inject constructor(
	private val homeScreenStyleProvider: HomeScreenStyleRepository
) : IoMainCompletable<HomeScreen> {
	/**
	 * The Completable ignores the marker that saveMarkerVersion returns; only success or an error
	 * reaches the subscriber.
	 */
	override fun unscheduledStream(homeScreen: HomeScreen) =
		Completable.fromCallable { saveMarkerVersion(homeScreen) }

	private fun saveMarkerVersion(homeScreen: HomeScreen) =
		homeScreen.marker?.also {
			homeScreenStyleProvider.storeVersion(HomeScreenVersion(it.lastModifiedTimestamp, it.layoutVersion))
		}
}
