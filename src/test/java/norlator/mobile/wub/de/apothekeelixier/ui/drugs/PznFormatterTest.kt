/*
 * Checks that formatPzn adds a PZN- prefix, pads seven digits to eight with a leading zero and
 * returns blank input unchanged.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import org.junit.Assert.assertEquals
import org.junit.Test

class PznFormatterTest {

    private val formatter = PznFormatter()

    @Test
    fun padsShortPznToEightDigitsAndKeepsBlank() {
        assertEquals("PZN-01234567", formatter.formatPzn("1234567"))
        assertEquals("PZN-12345678", formatter.formatPzn("12345678"))
        assertEquals(" ", formatter.formatPzn(" "))
    }
}
