/*
 * Adapts a plain (item, position) -> Long lambda to StableIdsGenerator by calling it unchanged for
 * each id request.
 */
package app.recyclerview.adapter

import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.StableIdsGenerator

/**
 * Implementation of [StableIdsGenerator] that applies a lambda.
 */
class IdGeneratorFunction<T>(
    private val idGenerator: (T, Int) -> Long
) : StableIdsGenerator<T> {
    override fun getId(dataItem: T, forPosition: Int): Long =
        idGenerator(dataItem as T, forPosition)
}
