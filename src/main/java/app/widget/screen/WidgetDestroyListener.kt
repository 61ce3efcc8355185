/*
 * Builds doOnSubscribe consumers that, when run, listen on the main thread for a destroy event at
 * a position. When the event arrives, the callback receives a composite of the listener
 * subscription and the subscribed stream's disposable. The listener is held in a single field, so
 * running a second consumer from the same instance disposes the first one's listener.
 */
package app.widget.screen

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController
import app.ui.helpers.ioToMainMaybe
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.Unit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

class WidgetDestroyListener @Inject constructor(private val widgetController: WidgetController) :
    Function2<NorlatorPosition, Function1<CompositeDisposable, Unit>, Consumer<Disposable>> {

    /**
     * Starts as already disposed, so the first dispose call does nothing.
     */
    private var currentDisposable: Disposable = Disposables.disposed()

    override fun invoke(
        position: NorlatorPosition,
        onDestroyEvent: Function1<CompositeDisposable, Unit>
    ): Consumer<Disposable> =
        Consumer { disposable ->
            // Only one destroy-event subscription is kept alive at a time
            currentDisposable.dispose()
            currentDisposable = widgetController
                .onDestroyEvent(position)
                .ioToMainMaybe()
                .subscribe({
                    val disposables = CompositeDisposable(currentDisposable, disposable)
                    onDestroyEvent.invoke(disposables)
                }, LoggingErrorConsumer("Could not dispose"))
        }
}
