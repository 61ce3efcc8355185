package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import cg.g_2
import javax.inject.Inject

class NowProvider @Inject constructor() : () -> g_2 {
    override fun invoke(): g_2 {
        return g_2.O()
    }
}
