package norlator.mobile.wub.de.apothekeelixier.commons

import time.Clock

interface EpochProvider : () -> Long {
    override fun invoke(): Long {
        return Clock.now().toEpoch()
    }
}
