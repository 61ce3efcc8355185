/*
 * Packs files into a zip, appends a SHA-1 of the finished archive as its last 20 bytes, verifies
 * that trailer, and unpacks archives into a directory. compress writes the zip, computeDigest
 * rereads it from disk, and the hash goes onto the same stream; checkDigest hashes all but the
 * last DIGEST_LENGTH bytes and compares. Every digest call resets and reuses mDigest, so calls on
 * one instance must not overlap across threads.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import org.apache.commons.io.IOUtils

class Zipper @Inject constructor() {

    private val mDigest: MessageDigest
    private val bufferSize = 1024

    // Verifies the digest appended to the end of the file against the digest of the preceding content
    @Throws(IOException::class)
    fun checkDigest(file: File): Boolean {
        // Bytes covered by the digest: a 2068-byte file gives 2048, read as two 1024-byte chunks,
        // after which length is 0 and the loop ends with the 20 trailing bytes unread.
        var length = file.length() - DIGEST_LENGTH
        mDigest.reset()
        val buffer = ByteArray(bufferSize)
        var bis: BufferedInputStream? = null
        try {
            bis = BufferedInputStream(FileInputStream(file))
            var count = bis.read(buffer, 0, minOf(length, bufferSize.toLong()).toInt())
            while (length > 0 && -1 != count) {
                length -= count
                mDigest.update(buffer, 0, count)
                count = bis.read(buffer, 0, minOf(length, bufferSize.toLong()).toInt())
            }
            val digest = mDigest.digest()
            val hash = ByteArray(DIGEST_LENGTH)
            // readFully throws EOFException if fewer than 20 bytes remain.
            IOUtils.readFully(bis, hash)
            return Arrays.equals(digest, hash)
        } finally {
            IOUtils.closeQuietly(bis)
        }
    }

    @Throws(IOException::class)
    fun compress(zipFile: File, vararg files: File) {
        // All inputs are checked before zipFile is opened, so a bad argument leaves no partial
        // archive.
        for (file in files) {
            if (!file.isFile) {
                throw IllegalArgumentException("Incorrect file or directory")
            }
        }
        var inputStream: BufferedInputStream? = null
        var zipOutputStream: ZipOutputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            bos = BufferedOutputStream(FileOutputStream(zipFile))
            zipOutputStream = ZipOutputStream(bos)
            for (file in files) {
                inputStream = BufferedInputStream(FileInputStream(file))
                // Only the base name is stored, so inputs sharing a name produce a duplicate
                // entry, which ZipOutputStream rejects with ZipException.
                zipOutputStream.putNextEntry(ZipEntry(file.name))
                IOUtils.copy(inputStream, zipOutputStream)
                zipOutputStream.closeEntry()
            }
            zipOutputStream.finish()
            // finish writes the central directory and flush pushes it to disk, so computeDigest
            // sees the complete archive.
            zipOutputStream.flush()
            // Goes through bos, after the zip structure; closing zipOutputStream in finally also
            // closes and flushes bos.
            bos.write(computeDigest(zipFile))
        } finally {
            IOUtils.closeQuietly(zipOutputStream)
            IOUtils.closeQuietly(bos)
            IOUtils.closeQuietly(inputStream)
        }
    }

    @Throws(IOException::class)
    fun extract(zipFile: File, dir: File): List<File> {
        if (!zipFile.isFile || !dir.isDirectory) {
            throw IllegalArgumentException("Incorrect file or directory")
        }
        val files: MutableList<File> = ArrayList()
        var os: BufferedOutputStream? = null
        var zis: ZipInputStream? = null
        try {
            zis = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
            var zipEntry: ZipEntry? = null
            while (zis.nextEntry.also { zipEntry = it } != null) {
                val fileName = zipEntry?.name
                val newFile = File(dir, fileName)
                // reject entries that would resolve outside of the target directory
                val dirPath = dir.canonicalPath
                val newPath = newFile.canonicalPath
                // The separator suffix stops a sibling such as /data/outx passing for /data/out;
                // an entry like ../x aborts extraction, leaving earlier files on disk.
                if (newPath != dirPath && !newPath.startsWith(dirPath + File.separator)) {
                    throw IOException("Zip entry outside of target directory: $fileName")
                }
                if (zipEntry?.isDirectory == true) {
                    // Directory entries are not returned; the list holds only written files in
                    // archive order.
                    newFile.mkdirs()
                } else {
                    // create all non exists folders
                    // else you will hit FileNotFoundException for compressed folder
                    val parentFile = newFile.parentFile
                    ensureDirectory(parentFile)
                    os = BufferedOutputStream(FileOutputStream(newFile))
                    // ZipInputStream reports end of stream at the end of each entry, so copy
                    // writes just this entry and the next nextEntry call continues.
                    IOUtils.copy(zis, os)
                    os.close()
                    files.add(newFile)
                }
            }
        } finally {
            IOUtils.closeQuietly(zis)
            IOUtils.closeQuietly(os)
        }
        return files
    }

    @Throws(IOException::class)
    private fun computeDigest(file: File): ByteArray {
        mDigest.reset()
        val buffer = ByteArray(bufferSize)
        var bis: BufferedInputStream? = null
        try {
            bis = BufferedInputStream(FileInputStream(file))
            var count = bis.read(buffer, 0, bufferSize)
            while (-1 != count) {
                if (0 != count) {
                    mDigest.update(buffer, 0, count)
                }
                count = bis.read(buffer, 0, bufferSize)
            }
        } finally {
            IOUtils.closeQuietly(bis)
        }
        return mDigest.digest()
    }

    /**
     * Makes only the last path level with mkdir, so its ancestors must exist already or come from
     * earlier directory entries.
     */
    private fun ensureDirectory(pathToMake: File) {
        if (!pathToMake.exists()) {
            pathToMake.mkdir()
        }
    }

    companion object {
        private const val DIGEST_ALGORITHM = "SHA1"
        private const val DIGEST_LENGTH = 20
    }

    init {
        try {
            mDigest = MessageDigest.getInstance(DIGEST_ALGORITHM)
        } catch (e: NoSuchAlgorithmException) {
            // Raised as Error, not IOException, so construction fails outright when SHA-1 is
            // missing.
            throw Error("Device does not support required digest algorithm", e)
        }
    }
}
