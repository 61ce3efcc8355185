/*
 * encryptFile and decryptFile share createCipher, so the same password, salt and IV give the same
 * AES key on both sides. Encryption writes the 32-byte header before any ciphertext, and
 * decryption reads it back in that order. encryptFile leaves out open for the caller, while
 * decryptFile closes input through the cipher stream.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Encrypts and decrypts backup files with a password: AES-CBC with a key derived by PBKDF2 from the
 * password and a random salt. The encrypted stream starts with the salt and the IV.
 */
class FileEncrypter @Inject constructor() {

    fun encryptFile(password: String, input: File, out: OutputStream) {
        val random = SecureRandom()
        // A new salt and IV on each call, so encrypting the same file twice gives different
        // output.
        val salt = ByteArray(SALT_LENGTH).also { random.nextBytes(it) }
        val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
        val cipher = createCipher(Cipher.ENCRYPT_MODE, password, salt, iv)
        out.write(salt)
        out.write(iv)
        input.inputStream().use { source ->
            val buffer = ByteArray(BUFFER_SIZE)
            var count = source.read(buffer)
            while (count != -1) {
                // update returns null while less than a full block is buffered, hence the null
                // check.
                cipher.update(buffer, 0, count)?.let { out.write(it) }
                count = source.read(buffer)
            }
        }
        // Emits the last block with padding: a 20-byte file gives 32 bytes of ciphertext (64 with
        // the header), and a 32-byte file gives 48.
        out.write(cipher.doFinal())
        out.flush()
    }

    fun decryptFile(password: String, input: InputStream, outputFile: File) {
        // DataInputStream does not buffer, so after the two reads the input sits exactly at the
        // ciphertext; fewer than 32 bytes throws EOFException.
        val header = DataInputStream(input)
        val salt = ByteArray(SALT_LENGTH).also { header.readFully(it) }
        val iv = ByteArray(IV_LENGTH).also { header.readFully(it) }
        val cipher = createCipher(Cipher.DECRYPT_MODE, password, salt, iv)
        CipherInputStream(input, cipher).use { decrypted ->
            outputFile.outputStream().use { decrypted.copyTo(it) }
        }
    }

    private fun createCipher(mode: Int, password: String, salt: ByteArray, iv: ByteArray): Cipher {
        val keySpec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_LENGTH_BITS)
        val keyBytes = SecretKeyFactory.getInstance(KEY_ALGORITHM).generateSecret(keySpec).encoded
        return Cipher.getInstance(TRANSFORMATION).apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        }
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val KEY_ALGORITHM = "PBKDF2WithHmacSHA1"
        const val ITERATIONS = 10000
        const val KEY_LENGTH_BITS = 256
        const val SALT_LENGTH = 16
        const val IV_LENGTH = 16
        const val BUFFER_SIZE = 8192
    }
}
