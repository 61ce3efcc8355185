/*
 * Wraps a LiveEvent as a (NorlatorPosition) -> Unit callback. Each call posts the given position
 * to that event.
 */
package app.issue2

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.utils.lifecycle.LiveEvent

internal class PostPositionFunction(private val receiver: LiveEvent<NorlatorPosition>) : (NorlatorPosition) -> Unit {

    override fun invoke(position: NorlatorPosition) = postPosition(position)

    fun postPosition(position: NorlatorPosition) {
        receiver.postValue(position)
    }
}
