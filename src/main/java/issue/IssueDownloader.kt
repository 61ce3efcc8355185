/*
 * Delivers an issue's files to a PublishProcessor of ElixirFile, and loadIssue picks one of three
 * sources: a local tarball unpacked directly for debug descriptors, an already downloaded cache
 * folder, or a network download. The network path writes the response into a tarball file and also
 * emits each block read as a FileChunk through a Flowable that runs on the io scheduler and feeds
 * an UnpackSubscriber. Download percentages go to a separate processor that every load on this
 * application-scoped instance shares, and getDownloadProgress exposes it.
 */
package issue

import android.content.Context
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptorDebug
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.endpoints.IssueService
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.persistence.ChunkInputStream
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.persistence.FileChunk
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import javax.inject.Inject
import javax.inject.Provider
import app.torvania.support.Logger
import org.apache.commons.compress.utils.IOUtils
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import io.reactivex.schedulers.Schedulers
import unpack.UnpackSubscriber
import app.ui.helpers.getHeader
import app.ui.helpers.logWarning

@ApplicationScope
class IssueDownloader @Inject
constructor(
        private val issueService: IssueService,
        @ForApplication
        private val context: Context,
        private val unpackSubscriberProvider: Provider<UnpackSubscriber>) {

    // Shared by all downloads on this instance. It has no replay, so a subscriber only sees
    // percentages emitted after it subscribes, and nothing here ever completes it.
    private var downloadProgressUpdate: PublishProcessor<Int>

    init {
        downloadProgressUpdate = PublishProcessor.create()
    }

    @Throws(IOException::class)
    private fun downloadIssue(issueId: String, destination: String, subscriber: FlowableEmitter<in FileChunk>) {
        val file = File(destination)

        // Any existing tarball is removed so the write below starts from an empty file. The result
        // of the delete is only logged.
        if (file.exists()) {
            Logger.warn("Range request disabled. Deleting issue file " +
                    file.name + " " + if (file.delete()) "Success" else "Failure")
        }

        val response = (if (file.exists()) issueService.getIssue(issueId) else issueService.getIssue(issueId, file.length().toInt())).execute()
        // A missing Content-Length header fails the !! and a non-numeric one fails parseInt.
        // Either exception reaches runDownload, which passes it to the emitter as onError.
        val totalLen = Integer.parseInt(response.getHeader("Content-Length")!!)

        val body = response.body()!!
        val inputStream = body.byteStream()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

        val fileOutput = FileOutputStream(destination)
        val outputStream = BufferedOutputStream(fileOutput)

        var bytesRead = inputStream.read(buffer, 0, buffer.size)
        var total: Long = 0
        var downloadCounter: Long = 0
        // read returns -1 at end of stream, which ends the loop. Each block is emitted downstream
        // and written to disk in the same pass.
        while (bytesRead >= 0) {
            // The buffer is refilled on the next read, so each chunk needs its own copy trimmed to
            // the bytes actually read.
            val chunk = buffer.copyOf(bytesRead)
            subscriber.onNext(FileChunk(chunk, bytesRead, totalLen))
            outputStream.write(buffer, 0, bytesRead)
            total += bytesRead
            // Report progress about once per megabyte
            if (total > downloadCounter + PROGRESS_MB_INTERVAL) {
                // For example, with totalLen 10,485,760 and total 1,100,000, the result is
                // 110,000,000 / 10,485,760 = 10 percent. Long arithmetic keeps 100 * total from
                // overflowing Int.
                val progress = (100 * total / totalLen).toInt()
                logProgress(issueId, total, totalLen, progress)
                downloadProgressUpdate.onNext(progress)
                downloadCounter = total
            }
            bytesRead = inputStream.read(buffer, 0, buffer.size)
        }

        inputStream.close()
        outputStream.close()
        fileOutput.close()

        // Completion is signalled only after every stream is closed.
        subscriber.onComplete()
    }

    private fun emitFiles(folder: File, fileUpdateSubject: PublishProcessor<ElixirFile>) {
        // A null listing, for a non-directory or an I/O error, is treated as empty. The walk is
        // depth-first and emits only regular files.
        for (fileEntry in folder.listFiles() ?: arrayOf<File>()) {
            if (fileEntry.isDirectory) {
                emitFiles(fileEntry, fileUpdateSubject)
            } else {
                fileUpdateSubject.onNext(ElixirFile(fileEntry))
            }
        }
    }

    private fun emitCachedIssue(descriptor: IssueDescriptor, fileUpdateSubject: PublishProcessor<ElixirFile>) {
        val cacheDirectory = descriptor.getIssueDirectory(context)
        val list = cacheDirectory.listFiles()
        if (list != null) {

            // The last name in sorted order is emitted first as the archive, so names must sort
            // with the archive last.
            if (list.size > 1) {
                Arrays.sort(list, FileNameComparator())
            }
            val archive = list[list.size - 1]
            fileUpdateSubject.onNext(ElixirFile(archive))

            // Only top-level directories are walked, so other top-level files apart from the last
            // entry are not emitted.
            val directories = ArrayList<File>()
            for (file in list) {
                if (file.isDirectory) {
                    directories.add(file)
                }
            }
            for (directory in directories) {
                emitFiles(directory, fileUpdateSubject)
            }

            fileUpdateSubject.onComplete()
        } else {
            // A missing or unreadable cache folder turns into an error on the file stream instead
            // of a completion.
            fileUpdateSubject.onError(IllegalStateException("Cache should be there but is not"))
        }
    }

    private fun createDownloadFlowable(descriptor: IssueDescriptor): Flowable<FileChunk> {
        // The work is deferred until subscription, so the download runs on the scheduler given to
        // subscribeOn. BUFFER queues chunks without a limit when the consumer falls behind.
        return Flowable.create<FileChunk>({ this.runDownload(descriptor, it) },
                BackpressureStrategy.BUFFER).serialize()
    }

    private fun runDownload(descriptor: IssueDescriptor, subscriber: FlowableEmitter<FileChunk>) {
        try {
            val issueId = descriptor.issueId!!
            val tarballPath = descriptor.getTgzFile(context).absolutePath
            downloadIssue(issueId, tarballPath, subscriber)
        } catch (e: Exception) {
            e.printStackTrace()
            subscriber.onError(e)
        }

    }

    private fun logProgress(issueId: String, downloadCounter: Long, totalLen: Int, update: Int) {
        // Integer division truncates, so 1,500,000 bytes logs as 1MB.
        val counterMb = downloadCounter / (1024 * 1024)
        val totalLenMb = totalLen / (1024 * 1024)
        Logger.warn(
                "$issueId downloaded from network $counterMb/${totalLenMb}MB $update%")
    }

    @Throws(IOException::class)
    fun unpackTarball(path: String, unpackDir: String, fileUpdateSubject: PublishProcessor<ElixirFile>) {
        val outputDir = File(unpackDir)
        outputDir.mkdirs()

        val fileInputStream = FileInputStream(path)
        val tarInputStream = TarArchiveInputStream(GzipCompressorInputStream(fileInputStream))

        // Unpacking stops at the first entry that is not a tar entry
        var currentEntry = tarInputStream.nextEntry as? TarArchiveEntry

        // Each entry's data is copied before the next call to nextEntry moves the stream on.
        while (currentEntry != null) {
            unpackCurrentEntry(currentEntry, outputDir, tarInputStream, fileUpdateSubject)
            currentEntry = tarInputStream.nextEntry as? TarArchiveEntry
        }

        tarInputStream.close()
        // Completion is sent only after every entry has been unpacked.
        fileUpdateSubject.onComplete()
    }

    @Throws(IOException::class)
    private fun unpackCurrentEntry(currentEntry: TarArchiveEntry, outputDir: File, tarInputStream: TarArchiveInputStream,
                                   fileUpdateSubject: PublishProcessor<ElixirFile>) {
        val currentFile = File(outputDir, currentEntry.name)
        val outputPath = outputDir.canonicalPath
        val outputPrefix = if (outputPath.endsWith(File.separator)) outputPath else outputPath + File.separator
        val currentPath = currentFile.canonicalPath
        // This rejects entries that resolve outside outputDir. For example, with outputDir
        // /data/issue, the entry ../x resolves to /data/x and throws. The trailing separator stops
        // /data/issue2 from passing as a child of /data/issue.
        if (currentPath != outputPath && !currentPath.startsWith(outputPrefix)) {
            throw IOException("Archive entry is outside of the target directory: " + currentEntry.name)
        }
        val parent = currentFile.parentFile
        if (parent != null) {
            // Parent folders are created here because a file entry can come before the directory
            // entry for its folder.
            parent.mkdirs()
        }

        if (currentEntry.isDirectory) {
            currentFile.mkdirs()
            // Directory entries are created but never emitted as ElixirFile.
            return
        }

        Logger.warn(String.format("Creating output file %s.", currentFile))
        val outputFile = FileOutputStream(currentFile)
        // The tar stream yields only the current entry's bytes, so this copies exactly one file.
        IOUtils.copy(tarInputStream, outputFile)
        outputFile.close()
        fileUpdateSubject.onNext(ElixirFile(currentFile))
    }

    internal class FileNameComparator : Comparator<File> {

        override fun compare(file1: File, file2: File): Int {
            // The comparison is plain case-sensitive String order, so "10" sorts before "9".
            return file1.name.compareTo(file2.name)
        }
    }

    fun loadIssue(descriptor: IssueDescriptor, fileUpdateSubject: PublishProcessor<ElixirFile>) {
        // Debug descriptors that are not set to download unpack their local tarball synchronously
        // on the caller's thread, and any failure is rethrown unchecked.
        if (descriptor is IssueDescriptorDebug && !descriptor.isDownload()) {
            try {
                logWarning(this, "Debug untaring procedure used!!!")
                val tarballPath = descriptor.getTgzFile(context).absolutePath
                val outputDir = descriptor.getIssueDirectory(context).absolutePath
                unpackTarball(tarballPath, outputDir, fileUpdateSubject)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }

            return
        }

        if (descriptor.isFlgDownloadComplete) {
            Logger.warn("Issue is already in cache. Getting issue files from cache")
            emitCachedIssue(descriptor, fileUpdateSubject)
        } else {
            Logger.warn("Getting issue files from network")

            // The network path returns at once, and files arrive later on fileUpdateSubject as the
            // UnpackSubscriber consumes the chunks.
            val unpackSubscriber = unpackSubscriberProvider.get().prepare(descriptor, ChunkInputStream(2048), fileUpdateSubject)
            createDownloadFlowable(descriptor)
                .subscribeOn(Schedulers.io())
                .subscribe(unpackSubscriber)
        }
    }

    fun getDownloadProgress(): Observable<Int> {
        return downloadProgressUpdate.toObservable()
    }

    companion object {
        /**
         * One mebibyte, 1,048,576 bytes, is the minimum growth between progress reports.
         */
        private const val PROGRESS_MB_INTERVAL = 1024 * 1024
    }
}
