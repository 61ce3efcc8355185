package app.recyclerview.adapter

import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.StableIdsGenerator

/**
 * Implementation of [StableIdsGenerator] that applies a lambda.
 */
class IdGeneratorFunction<T>(
    private val idGenerator: (T, Int) -> Long
) : StableIdsGenerator {
    override fun getId(dataItem: Any?, forPosition: Int): Long =
        idGenerator(dataItem as T, forPosition)
}
