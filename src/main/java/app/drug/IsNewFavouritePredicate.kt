package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import javax.inject.Inject

/**
 * This class is used to check if it is a new favourite item: the old value was not from favourite, and the new value
 * is from favourites
 */
class IsNewFavouritePredicate @Inject constructor() : Function1<Pair<Boolean, Item>, Boolean> {
    /**
     * pair.first holds the previous favourite flag; pair.second is the current item.
     */
    override fun invoke(pair: Pair<Boolean, Item>): Boolean = !pair.first && pair.second.isFavorite
}
