/*
 * Keeps only migration groups with more than one drug pzn, dropping those with zero or one.
 */
package app.drug.interaction

internal object MultiItemGroupFilter : Function1<List<InteractionsMigrationData>, Iterable<InteractionsMigrationData>> {

    override fun invoke(it: List<InteractionsMigrationData>): Iterable<InteractionsMigrationData> {
        return it.filter { it.drugPzns.size > 1 }
    }
}
