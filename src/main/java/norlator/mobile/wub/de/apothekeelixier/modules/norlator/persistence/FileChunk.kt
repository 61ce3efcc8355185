/*
 * Holds one chunk's bytes, how many of them are valid, and the whole stream's total size.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.persistence

data class FileChunk(val chunk: ByteArray, val size: Int, val total: Int)
