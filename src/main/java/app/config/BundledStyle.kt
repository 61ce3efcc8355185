package app.config

/**
 * The home screen style that ships inside the app (`other-assets/`). Its download marker carries
 * [timestamp]; a style downloaded later is stamped with its download time, so it never equals it.
 */
object BundledStyle {
    /**
     * Must never equal a download time, or the bundled and downloaded styles can no longer be told
     * apart.
     */
    const val timestamp: Long = 0L
}
