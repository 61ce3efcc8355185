/*
 * Lists the states a download can be in. Only the error case carries data, the throwable; the
 * others are singletons compared by identity.
 */
package download

sealed class DownloadState {

    data class ErrorDownloadingPharmacy(val error: Throwable) : DownloadState()

    object Idle : DownloadState()

    object Ready : DownloadState()

    object Cancelled : DownloadState()

    object Completed : DownloadState()

    object Empty : DownloadState()

    object Downloading : DownloadState()

    object Paused : DownloadState()
}
