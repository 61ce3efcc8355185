/*
 * Writes the pack amount picked in an adapter view into the offer this listener was built for.
 */
package app.norveto

import android.view.View
import android.widget.AdapterView
import norlator.mobile.wub.de.apothekeelixier.ui.specialoffers.viewmodel.SpecialOffer
import preorder2.PreorderPack

class AmountSelectionListener internal constructor(private val offer: SpecialOffer)
        : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes the enum's declaration order, so the list items must appear in that
        // same order.
        offer.amountSelected = PreorderPack.values()[position].amount
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
