package norlator.mobile.wub.de.apothekeelixier.commons

import org.threeten.bp.Instant as Clock

interface EpochProvider : () -> Long {
    override fun invoke(): Long {
        return Clock.now().toEpochMilli()
    }
}
