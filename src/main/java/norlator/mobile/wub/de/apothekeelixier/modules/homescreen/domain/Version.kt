/*
 * Parses version strings into four integer parts and orders versions by a single weighted long.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

data class Version(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0,
    val suffix: Int = 0
) {

    /**
     * Splits on dots, slashes, hyphens or underscores, with no limit on the number of parts.
     */
    constructor(v: String) : this(splitMatcher.split(v, 0))

    constructor(v: List<String>) : this(
        v.getOr(0, 0),
        v.getOr(1, 0),
        v.getOr(2, 0),
        v.getOr(3, 0)
    )

    private val versionCode get() = major * 1_000_000_000L + minor * 1_000_000L + patch * 1_000L + suffix

    operator fun compareTo(other: Version) = this.versionCode.compareTo(other.versionCode)

    override fun toString() = "$major.$minor.$patch.$suffix"

    companion object {
        private val splitMatcher = "[./\\-_]".toRegex()
    }
}
