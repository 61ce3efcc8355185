/*
 * Turns file chunks pushed by a producer into a blocking InputStream for a reading thread. The
 * first chunk becomes the current buffer directly and fixes the stream's total length, while later
 * chunks wait in a bounded queue. Reads drain the current buffer byte by byte, block on the queue
 * once the buffer is exhausted, and report end of stream as soon as more than the total size has
 * been requested.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.persistence

import app.torvania.support.Logger
import java.io.InputStream
import java.util.concurrent.ArrayBlockingQueue

class ChunkInputStream(queueSize: Int) : InputStream() {

    private var buffer: ByteArray = ByteArray(0)
    private var firstChunkPending = true
    private var chunkPosition: Int = 0
    private var readCount: Int = 0
    private var chunkSize: Int = 0
    private var totalSize: Int = 0
    /**
     * Holds at most queueSize chunks; addChunk blocks once that many are waiting unread.
     */
    private var chunkQueue: ArrayBlockingQueue<FileChunk> = ArrayBlockingQueue(queueSize)

    /**
     * Only the first chunk sets totalSize, so it must carry the correct total; the total on any
     * later chunk is ignored.
     */
    fun addChunk(event: FileChunk) {
        if (firstChunkPending) {
            buffer = event.chunk
            chunkSize = event.size
            totalSize = event.total
            firstChunkPending = false
        } else {
            try {
                chunkQueue.put(event)
            } catch (e: InterruptedException) {
                Logger.verboseWithException("EOF, ChunkInputStream  add interrupted", e)

            }
        }
    }

    @Synchronized
    override fun read(): Int {
        ++readCount
        // readCount includes this call, so with a total of 3 the first three calls return bytes
        // and the fourth returns -1.
        if (totalSize < readCount) {
            Logger.warn("EOF, Total size of ChunkInputStream = $totalSize" )
            return -1
        }
        // Blocks until the producer queues the next chunk, whose size then replaces chunkSize.
        if (chunkSize - chunkPosition <= 0) {
            try {
                chunkQueue.take().apply {
                    buffer = chunk
                    chunkSize = size
                    chunkPosition = 0
                }
            } catch (e: InterruptedException) {
                Logger.verboseWithException("EOF, ChunkInputStream Interrupted",e)
            }
        }
        // Masking to 0..255 keeps a byte such as -1 from being read as end of stream.
        return buffer[chunkPosition++].toInt() and 0xff
    }

    override fun read(buffer: ByteArray): Int {
        return read(buffer, 0, buffer.size)
    }

    override fun read(buffer: ByteArray, byteOffset: Int, byteCount: Int): Int {
        for (x in 0 until byteCount) {
            val i = read()
            if (i == -1) {
                // Returns the number of bytes copied before end of stream, or -1 if none were
                // copied; for example, asking for 4 with 2 left yields 2.
                return if (x == 0) -1 else x
            } else {
                buffer[byteOffset + x] = i.toByte()
            }
        }
        return byteCount
    }
}
