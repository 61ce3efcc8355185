/*
 * Builder shortcuts that set a stable-id generator, either from a lambda or from a Long property
 * of the item; the property form ignores the position.
 */
package app.recyclerview.adapter

import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import kotlin.reflect.KProperty1

fun <T> TypedViewHolderAdapter.Builder<T>.withStableIds(generator: (T, Int) -> Long): TypedViewHolderAdapter.Builder<T> =
    setIdGenerator(IdGeneratorFunction(generator))

fun <T> TypedViewHolderAdapter.Builder<T>.withStableIdsProperty(prop: KProperty1<T, Long>): TypedViewHolderAdapter.Builder<T> =
    setIdGenerator(IdGeneratorFunction { item: T, _: Int -> prop.get(item) })
