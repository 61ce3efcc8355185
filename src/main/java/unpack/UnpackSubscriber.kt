/*
 * Unpacks a tar.gz issue archive while its chunks are still arriving, so reading starts before the
 * download ends. Call prepare() before subscribing, because it fills the three lateinit fields
 * that every callback uses. Upstream pushes each chunk into chunkStream. The first chunk starts
 * unpack() on an IO thread, which reads that same stream and emits one ElixirFile per regular
 * entry. Completion reaches fileUpdateSubject either from unpack() or, when no chunk ever came,
 * from onComplete. An upstream error also goes to fileUpdateSubject.
 */
package unpack

import android.content.Context
import app.torvania.support.Logger
import io.reactivex.FlowableSubscriber
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.persistence.ChunkInputStream
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.persistence.FileChunk
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.reactivestreams.Subscription
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Unpacks an issue archive (tar.gz) while it is being downloaded: the downloaded chunks go into a
 * [ChunkInputStream], which a background task reads as the archive; each unpacked file is reported
 * to the file update subject as an [ElixirFile]. When the whole archive is unpacked the issue is
 * marked as completely downloaded and the subject completes.
 */
class UnpackSubscriber @Inject constructor(
    @ForApplication private val context: Context
) : FlowableSubscriber<FileChunk> {

    private lateinit var descriptor: IssueDescriptor
    private lateinit var chunkStream: ChunkInputStream
    private lateinit var fileUpdateSubject: PublishProcessor<ElixirFile>

    /**
     * Starts out already disposed, so an onError that comes before the first chunk can dispose it
     * without any check.
     */
    private var unpackTask: Disposable = Disposables.disposed()
    /**
     * Set once, on the first chunk, and never reset. Besides guarding the task start, it decides
     * who completes fileUpdateSubject.
     */
    private var unpackStarted = false

    /**
     * Returns this so the call can be chained into the subscribe call. Without it, the first
     * callback would throw on an uninitialized lateinit field.
     */
    fun prepare(
        descriptor: IssueDescriptor,
        chunkStream: ChunkInputStream,
        fileUpdateSubject: PublishProcessor<ElixirFile>
    ): UnpackSubscriber {
        this.descriptor = descriptor
        this.chunkStream = chunkStream
        this.fileUpdateSubject = fileUpdateSubject
        return this
    }

    override fun onSubscribe(subscription: Subscription) {
        // Requests an unbounded amount, so upstream never waits for demand; each chunk goes
        // straight into chunkStream.
        subscription.request(Long.MAX_VALUE)
    }

    override fun onNext(chunk: FileChunk) {
        chunkStream.addChunk(chunk)
        // the stream knows the archive size with the first chunk, so the reading starts after it
        if (!unpackStarted) {
            unpackStarted = true
            // scheduleDirect runs the read on an IO thread, so reading the archive does not happen
            // on the thread that delivers the chunks.
            unpackTask = Schedulers.io().scheduleDirect { unpack() }
        }
    }

    override fun onError(error: Throwable) {
        unpackTask.dispose()
        fileUpdateSubject.onError(error)
    }

    override fun onComplete() {
        // Once unpacking has started, unpack() completes the subject after its last entry, so
        // completing here too would end it before the files are out. For example, an upstream that
        // completes with no chunk completes the subject at once, without creating any directory.
        if (!unpackStarted) fileUpdateSubject.onComplete()
    }

    private fun unpack() {
        try {
            val outputDir = descriptor.getIssueDirectory(context).apply { mkdirs() }
            TarArchiveInputStream(GzipCompressorInputStream(chunkStream)).use { tarStream ->
                var entry = tarStream.nextEntry as? TarArchiveEntry
                while (entry != null) {
                    // Directory entries are skipped because unpackEntry creates each file's parent
                    // directories itself.
                    if (!entry.isDirectory) unpackEntry(entry, outputDir, tarStream)
                    entry = tarStream.nextEntry as? TarArchiveEntry
                }
            }
            // Reached only when every entry was read and written without an IOException.
            descriptor.isFlgDownloadComplete = true
            fileUpdateSubject.onComplete()
        } catch (e: IOException) {
            Logger.verboseWithException("Could not unpack issue ${descriptor.issueId}", e)
            fileUpdateSubject.onError(e)
        }
    }

    private fun unpackEntry(entry: TarArchiveEntry, outputDir: File, tarStream: TarArchiveInputStream) {
        val file = File(outputDir, entry.name)
        val outputPath = outputDir.canonicalPath + File.separator
        // Canonical paths resolve "..", so an entry named "../x" ends up outside outputDir and is
        // refused. The appended separator keeps a sibling directory out: for outputDir /d/issue1,
        // a file under /d/issue12 does not start with "/d/issue1/".
        if (!file.canonicalPath.startsWith(outputPath)) {
            throw IOException("Archive entry is outside of the target directory: " + entry.name)
        }
        file.parentFile?.mkdirs()
        // copyTo reads the tar stream only up to the end of the current entry, so the loop's next
        // call to nextEntry starts at the following header.
        file.outputStream().use { tarStream.copyTo(it) }
        fileUpdateSubject.onNext(ElixirFile(file))
    }
}
