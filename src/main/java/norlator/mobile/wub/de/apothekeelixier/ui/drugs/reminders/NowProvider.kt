package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import org.threeten.bp.LocalDate as g_2
import javax.inject.Inject

class NowProvider @Inject constructor() : () -> g_2 {
    override fun invoke(): g_2 {
        return g_2.now()
    }
}
