package app.ui.ext

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A sentinel distinct from null, so a null result is cached and the initializer runs at most once.
 */
private object Uninitialized2

/**
 * Delegate property whose value is taken from the initializer on first access,
 * or provided through the setter. The value may be null.
 *
 * @param initializer Function where the arguments are accessed
 */
internal class OptionalArgumentProperty<T, A>(
        private val initializer: (T, KProperty<*>) -> A
) : ReadWriteProperty<T, A> {

    private var value: Any? = Uninitialized2
    override fun getValue(thisRef: T, property: KProperty<*>) =
            when (value) {
                Uninitialized2 -> {
                    @Suppress("UNCHECKED_CAST")
                    initializer(thisRef, property).also { value = it } as A
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    value as A
                }
            }

    /**
     * Setting before the first read means the initializer never runs. The bundle itself is not
     * updated.
     */
    override fun setValue(thisRef: T, property: KProperty<*>, value: A) {
        this.value = value
    }
}
