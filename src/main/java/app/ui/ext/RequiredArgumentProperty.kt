package app.ui.ext

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A sentinel distinct from null, so a null from the initializer is cached.
 */
private object Uninitialized

/**
 * Delegate property whose value is taken from the initializer on first access,
 * or provided through the setter.
 */
internal class RequiredArgumentProperty<T, A>(
        private val initializer: (T, KProperty<*>) -> A?
) : ReadWriteProperty<T, A> {

    /**
     * If the initializer throws, the value stays Uninitialized and the next read tries again.
     */
    private var value: Any? = Uninitialized
    override fun getValue(thisRef: T, property: KProperty<*>) =
            when (value) {
                Uninitialized -> {
                    @Suppress("UNCHECKED_CAST")
                    initializer(thisRef, property).also { value = it } as A
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    value as A
                }
            }

    /**
     * Only the cached value changes; nothing is written back to the bundle.
     */
    override fun setValue(thisRef: T, property: KProperty<*>, value: A) {
        this.value = value
    }
}
