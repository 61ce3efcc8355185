/*
 * Wraps the AR config download as a parameterless Boolean stream; unscheduledStream returns the
 * Single from downloadArConfig and adds no steps of its own.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import app.ar.ArConfigSync
import app.ar.ArMarkerMatcher
import javax.inject.Inject

class ArDownloadCheck @Inject constructor(
        private val arDownloader: ArConfigSync,
        @Suppress("unused") private val arDetector: ArMarkerMatcher
) : IoMainSingle0<Boolean> {


    companion object {}

    /**
     * Downloads the AR configs.
     */
    override fun unscheduledStream() =
            arDownloader.downloadArConfig()
}
