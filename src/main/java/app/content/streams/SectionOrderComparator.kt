/*
 * Orders knowledge sections by their enum declaration position.
 */
package app.content.streams

import app.knowledge.KnowledgeSection

object SectionOrderComparator : Comparator<KnowledgeSection> {

    public override fun compare(o1: KnowledgeSection, o2: KnowledgeSection): Int {
        // Both ordinals are non-negative, so their difference cannot overflow Int.
        return o1.ordinal - o2.ordinal
    }
}
