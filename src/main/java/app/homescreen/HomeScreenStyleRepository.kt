/*
 * Keeps an app-wide in-memory HomeScreen, loading it lazily from HomeScreenRepository and swapping
 * it when the updated or stored copy has a new marker timestamp. latestHomeScreenStyle asks the
 * downloader for a fresher style from the current marker, saves the returned marker in the store
 * and on the cached screen, then emits that screen. HTTP errors with codes above 300 fall back to
 * the repository's default marker instead of failing. The version pairs the installed package's
 * versionCode with a fixed second string.
 */
package app.homescreen

import android.content.Context

import app.torvania.support.Logger

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreen
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import javax.inject.Inject

import retrofit2.HttpException

@ApplicationScope
class HomeScreenStyleRepository @Inject constructor(
    private val homescreenStyleDownloader: DefaultHomeScreenStyleDownloader,
    private val styleRepo: HomeScreenRepository,
    @ForApplication private val context: Context) {
  /**
   * Stays null until getOrLoadHomeScreen or provideHomeScreen fills it.
   */
  private var homeScreen: HomeScreen? = null
  /**
   * attachRefreshCallbacks resets this to null on error or completion.
   */
  private var disposable: Disposable? = null

  /**
   * Read once at construction, so it stays fixed for this instance.
   */
  private val version: HomeScreenVersion = HomeScreenVersion(context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString(), "2.0.0.0")

  private fun <T> Observable<T>.attachRefreshCallbacks(): Observable<T> =
      doOnError {
        Logger.verbose("Refresh style FAILURE, reason= ${it.message}")
        disposable = null
      }
          .doOnComplete {
            Logger.debug("Finished style refresh logic.")
            disposable = null
          }

  private fun defaultMarkerOnError(t: Throwable): ObservableSource<out DownloadMarker> =
      run {
        Logger.error("Refresh exception", t)
        when (t) {
          is HttpException -> {
            // Example: a 404 resumes with the default marker, while 300 or lower, such as 204, is
            // rethrown; non-HTTP errors always propagate.
            if (t.code() > 300) Observable
                .just(HomeScreenRepository.defaultMarker)
            else
              Observable.error(t)
          }
          else             -> Observable.error(t)
        }
      }

  /**
   * Both markers must be non-null; equal lastModifiedTimestamp values skip the swap, so
   * promoteUpdateStyleMarker runs only for a first or changed screen.
   */
  private fun updateHomeScreen(homeScreen: HomeScreen) {
    val current = this.homeScreen
    if (current != null &&
        current.marker!!.lastModifiedTimestamp == homeScreen.marker!!.lastModifiedTimestamp) {
      return
    }
    this.homeScreen = homeScreen
    styleRepo.promoteUpdateStyleMarker()
  }

  fun getVersion() = version

  /**
   * Must fill the cache before latestHomeScreenStyle reads its marker; the store's result is
   * assumed non-null.
   */
  fun getOrLoadHomeScreen(): HomeScreen {
    if (homeScreen == null) {
      homeScreen = styleRepo.getHomeScreen()
    }
    return homeScreen!!
  }

  fun provideHomeScreen(): HomeScreen? {
    // An updated screen, when present, wins over the stored one.
    val updatedHomeScreen = styleRepo.getUpdatedHomeScreen()
    val storedHomeScreen = styleRepo.getHomeScreen()
    updateHomeScreen(updatedHomeScreen ?: storedHomeScreen)
    Logger.debug("will provide $homeScreen")
    return homeScreen
  }

  fun getCachedVersion(): HomeScreenVersion? {
    return styleRepo.homeScreenVersion
  }

  fun getDownloadMarker(): DownloadMarker {
    return styleRepo.getActiveMarker()
  }

  /**
   * The refresh starts from the cached marker; each emitted marker is saved and set on the cached
   * screen, which map then emits. If the source completes with no items, the current cached screen
   * is emitted instead.
   */
  fun latestHomeScreenStyle(customerNumber: String): Observable<HomeScreen> =
      homescreenStyleDownloader.refreshStyle(customerNumber, getOrLoadHomeScreen().marker!!)
          .onErrorResumeNext(Function(::defaultMarkerOnError))
          .doOnNext {updatedMarker ->
            Logger.debug("Refresh style SUCCESS, updated marker= ${updatedMarker}")
            Logger.debug("Refresh style SUCCESS, homescreen.version=${updatedMarker.layoutVersion}")
            styleRepo.setUpdateStyleMarker(updatedMarker)

            // Mutates the shared cached object, so anyone already holding it sees the new marker.
            homeScreen?.marker = updatedMarker
          }
          .attachRefreshCallbacks()
          .map { homeScreen!! }
          .defaultIfEmpty(homeScreen)

  fun storeVersion(value: HomeScreenVersion?) {
    styleRepo.homeScreenVersion = value
  }
}
