package parceling

import android.os.Parcelable
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem

/**
 * The CREATOR that @Parcelize generates for [InteractionItem]; it is not visible to Kotlin sources,
 * so it is read from the class.
 */
@Suppress("UNCHECKED_CAST")
fun interactionItemCreator(): Parcelable.Creator<InteractionItem> =
    InteractionItem::class.java.getField("CREATOR").get(null) as Parcelable.Creator<InteractionItem>
