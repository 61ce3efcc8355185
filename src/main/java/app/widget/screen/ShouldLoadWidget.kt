/*
 * Turns the tracker's stream of current positions into a stream saying whether a given widget
 * should be loaded. Each PositionInfo is mapped through the shouldLoad extension, imported under
 * the alias shouldLoadWidget. One Boolean is emitted per position, repeats included.
 */
package app.widget.screen

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import io.reactivex.Observable
import app.factory.activity.ArticlePositionTracker
import app.activity.injection.shouldLoad as shouldLoadWidget
import javax.inject.Inject

class ShouldLoadWidget @Inject constructor(navigationController: ArticlePositionTracker) : (NorlatorScreenWidget) -> Observable<Boolean> {

    private val navigation = navigationController

    override fun invoke(widget: NorlatorScreenWidget): Observable<Boolean> {
        val instance = widget
        val shouldLoadWidget = addPositionInfo(instance)
        val currentPositionObservable = navigation.currentPositionObservable
        return currentPositionObservable
            .map(shouldLoadWidget)
    }

}

/**
 * The lambda captures the widget once, so every position is tested against that same instance.
 */
private fun addPositionInfo(instance: NorlatorScreenWidget): (PositionInfo) -> Boolean = { positionInfo ->
    instance.shouldLoadWidget(positionInfo)
}
