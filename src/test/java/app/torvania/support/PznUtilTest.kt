/*
 * Checks PznUtil: seven- and eight-digit numbers are valid only with the right check digit, and
 * other lengths or non-digits are not PZNs.
 */
package app.torvania.support

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PznUtilTest {

    private val pznUtil = PznUtil()

    @Test
    fun checkDigitDecidesValidity() {
        assertTrue(pznUtil.isValidPzn("12345678"))
        // Only the last digit differs from the valid number above, so the check digit alone
        // decides.
        assertFalse(pznUtil.isValidPzn("12345670"))
        assertTrue(pznUtil.isValidPzn("1234562"))
        assertFalse(pznUtil.isValidPzn("1234563"))
    }

    @Test
    fun onlySevenOrEightDigitsArePzns() {
        assertFalse(pznUtil.isPzn("123456"))
        assertFalse(pznUtil.isPzn("1234567a"))
        assertFalse(pznUtil.isValidPzn("Aspirin"))
    }
}
