/*
 * Adapts a plain Kotlin function to an RxJava Consumer and hands each accepted value to it
 * unchanged.
 */
package app.ui.helpers

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit): Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
