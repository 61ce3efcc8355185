/*
 * Helpers that turn version parts into numbers and compare home-screen versions.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

private val isDigitsRegex = "[0-9]*".toRegex()
private fun isDigitsOnly(s: String) = s.matches(isDigitsRegex)

/**
 * All-digit text parses as a number, so "12" gives 12; other text sums character codes, so "rc"
 * gives 213; a bad index, overflow or "" gives def.
 */
fun List<String>.getOr(index: Int, def: Int): Int {
    var result = def
    try {
        val s = get(index)
        result = if (isDigitsOnly(s)) {
            Integer.parseInt(s)
        } else {
            s.toCharArray().map { it.toInt() }.sum()
        }
    } catch (e: Exception) {
    }
    return result
}

infix fun HomeScreenVersion.isNewerThan(other: HomeScreenVersion) = compareTo(other) > 0
