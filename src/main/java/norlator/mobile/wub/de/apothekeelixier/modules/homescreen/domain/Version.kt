/*
 * Holds a four-part version, parses it from text split on dots, slashes, hyphens or underscores,
 * and orders versions by one weighted number.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

data class Version(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0,
    val suffix: Int = 0
) {

    constructor(v: String) : this(splitMatcher.split(v, 0))

    constructor(v: List<String>) : this(
        v.getOr(0, 0),
        v.getOr(1, 0),
        v.getOr(2, 0),
        v.getOr(3, 0)
    )

    private val versionCode get() = major * 1_000 + minor * 100 + patch * 10 + suffix

    operator fun compareTo(other: Version) = this.versionCode - other.versionCode

    override fun toString() = "$major.$minor.$patch.$suffix"

    companion object {
        private val splitMatcher = "[./\\-_]".toRegex()
    }
}
