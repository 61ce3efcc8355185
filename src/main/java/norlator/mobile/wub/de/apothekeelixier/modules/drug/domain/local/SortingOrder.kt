/*
 * Maps stored integer ids to sorting-order singletons.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

interface SortingOrder{

    val id: Int

    object ByName:SortingOrder {
        override val id: Int = 1
    }
    object Default:SortingOrder {
        override val id: Int = 0
    }

    companion object {
        /**
         * Any id other than 1, including unknown ones, falls back to Default, so the lookup never
         * fails.
         */
        fun get(id:Int):SortingOrder{
            return when(id){
                ByName.id -> ByName
                else -> Default
            }
        }
    }
}
