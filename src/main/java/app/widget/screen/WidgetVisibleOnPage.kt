/*
 * Maps each emitted current article position to whether it matches the widget's position, giving
 * every widget its own Boolean stream. It emits on every position update, repeats included,
 * because map does no filtering.
 */
package app.widget.screen

import app.activity.injection.isCurrentPosition as isSamePage
import app.factory.activity.ArticlePositionTracker
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.functions.Function1

class WidgetVisibleOnPage @Inject constructor(private val navigationController: ArticlePositionTracker) :
    Function1<NorlatorScreenWidget, Observable<Boolean>> {

    override fun invoke(widget: NorlatorScreenWidget): Observable<Boolean> = navigationController
        .currentPositionObservable
        .map { widget.isSamePage(it) }
}
