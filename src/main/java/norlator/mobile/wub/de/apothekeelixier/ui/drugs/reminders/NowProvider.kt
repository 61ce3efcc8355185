/*
 * Exposes today's date from the system clock as an injectable function.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import org.threeten.bp.LocalDate
import javax.inject.Inject

class NowProvider @Inject constructor() : () -> LocalDate {
    override fun invoke(): LocalDate {
        return LocalDate.now()
    }
}
