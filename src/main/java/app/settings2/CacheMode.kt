/*
 * Three cache strategies, with HASH_MAP held as the private default.
 */
package app.settings2

enum class CacheMode {
    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {
        private val DEFAULT_MODE = HASH_MAP

    }
}
