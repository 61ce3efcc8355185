/*
 * Producers push ElixirFile values into a PublishProcessor through onNext, onError and onComplete,
 * and consumers subscribe to a Flowable derived from it by ioToMainFlowable. The doOn methods
 * return a copy that shares the same source but wraps the derived stream, so the original
 * instance's stream is left unchanged.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile
import app.ui.helpers.ioToMainFlowable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Subscription

data class FetchSession(val src: PublishProcessor<ElixirFile> = PublishProcessor.create(), private val dst: Flowable<ElixirFile> = src.ioToMainFlowable()) {
    fun getStream(): Flowable<ElixirFile> {
        return dst
    }

    fun onComplete() {
        src.onComplete()
    }

    fun onError(e: Exception) {
        src.onError(e)
    }

    fun onNext(t: ElixirFile) {
        // A PublishProcessor does not replay, so values pushed before anyone subscribes are lost.
        src.onNext(t)
    }

    fun subscribe(valueConsumer: Consumer<ElixirFile>, errorConsumer: Consumer<Throwable>): Disposable = dst.subscribe(valueConsumer, errorConsumer)
    /**
     * The copy still shares src, so pushes through either instance reach both streams, and callers
     * must use the returned copy to get the hook.
     */
    fun doOnNext(consumer: Consumer<ElixirFile>) = this.copy(dst = dst.doOnNext(consumer))
    fun doOnSubscribe(consumer: Consumer<Subscription>) = this.copy(dst = dst.doOnSubscribe(consumer))
    fun doOnTerminate(function: () -> Unit) = this.copy(dst = dst.doOnTerminate { function() })
}
