/*
 * Matches names after turning underscores into hyphens and ignoring case, so "ping-pong" gives
 * PING_PONG; unmatched input yields NONE.
 */
package app.ui.style

enum class RepeatMode {
    PING_PONG,
    LOOPING,
    NONE;

    companion object {
        fun fromHyphenNameIgnoreCase(name: String): RepeatMode {
            for (mode in RepeatMode.values()) {
                if (mode.name.replace("_", "-").equals(name, ignoreCase = true)) {
                    return mode
                }
            }
            return NONE
        }
    }
}
