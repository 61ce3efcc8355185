/*
 * Stores one AR configuration as JSON in an app-private folder, which also holds the JPEG marker
 * files named by their ids. Reads and writes of the config take a read-write lock, so reads can
 * overlap but a write shuts them out. markers and findJpegsByHeight are built on readConfig.
 */
package app.ar

import android.content.Context

import com.squareup.moshi.JsonAdapter

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints.ArConfig
import norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints.JpegMarker
import norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints.Marker

import okio.buffer
import okio.sink
import okio.source

import java.io.File
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

import javax.inject.Inject

import kotlin.concurrent.withLock

class ArConfigStore(
    private val arConfigAdapter: JsonAdapter<ArConfig>,
    context: Context,
    private val readWriteLock: ReadWriteLock
) {
    /**
     * Used for injection and supplies a new ReentrantReadWriteLock; the primary constructor lets a
     * lock be passed in.
     */
    @Inject
    constructor(arConfigAdapter: JsonAdapter<ArConfig>, @ForApplication context: Context) : this(
        arConfigAdapter, context, ReentrantReadWriteLock()
    )

    private val folder = File(context.filesDir, "AR_FOLDER")
    private val configFile = File(folder, "ARCONFIG.json")

    /**
     * Removes the config and every stored JPEG, then creates the folder again, empty.
     */
    fun clearFolder() {
        folder.deleteRecursively()
        folder.mkdir()
    }

    fun readConfig(): ArConfig? = readWriteLock.readLock().withLock {
        // Makes sure the file exists before it is opened as a source.
        configFile.createNewFile()
        return@withLock configFile.source().buffer()
            .use(arConfigAdapter::fromJson)
    }

    /**
     * Reads the file again on every access, and gives an empty list when no config is decoded.
     */
    val markers get() = readConfig()?.markers ?: listOf()

    fun getJpegFile(jpeg: JpegMarker): File {
        return File(folder, jpeg.id)
    }

    /**
     * Pairs each marker with its first JPEG of exactly the requested height and leaves out markers
     * with none. For example, a marker with heights [480, 720] asked for 720 yields its 720 entry.
     */
    fun findJpegsByHeight(preferedHeight: Int): List<Pair<Marker, JpegMarker>> {
        return markers.fold(
            mutableListOf()
        ) { acc, marker ->
            val jpeg = marker.jpegs.toSet().find { it.height == preferedHeight }
            if (jpeg != null) {
                acc.add(marker to jpeg)
            }
            acc
        }
    }

    fun writeConfig(value: ArConfig?) = readWriteLock.writeLock().withLock {
        // the writer is opened (and so the file truncated) before the JSON sink writes into it
        configFile.bufferedWriter().use {
            configFile.sink().buffer()
                .use { arConfigAdapter.toJson(it, value) }
        }
    }

}
