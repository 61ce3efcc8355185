package app.torvania.support

import javax.inject.Inject

/**
 * Checks of PZNs (Pharmazentralnummern): 8 digits, or 7 digits in the old form, the last digit being a check digit.
 */
class PznUtil @Inject constructor() {

    /**
     * Whether [query] has the form of a PZN.
     */
    fun isPzn(query: String): Boolean = query.length in 7..8 && query.all { it in '0'..'9' }

    /**
     * Whether [pzn] is a PZN with a correct check digit: the sum of its digits, weighted 1 to 7 (PZN-8)
     * or 2 to 7 (PZN-7), modulo 11.
     */
    fun isValidPzn(pzn: String): Boolean {
        if (!isPzn(pzn)) return false
        val digits = pzn.map { it - '0' }
        val firstWeight = if (digits.size == 8) 1 else 2
        // For 01234562: 0·1+1·2+2·3+3·4+4·5+5·6+6·7 = 112, and 112 % 11 = 2, which matches the
        // last digit.
        val checkSum = digits.dropLast(1).withIndex().sumOf { (index, digit) -> digit * (index + firstWeight) } % 11
        // A remainder of 10 matches no single digit, so such a number is never valid.
        return checkSum != 10 && checkSum == digits.last()
    }
}
