/*
 * Binds a drug into a swipeable row. Swipe is locked or unlocked by drug name, the name and
 * subtitle are filled in, and click and checkbox listeners are attached for this drug. The
 * checkbox listener is removed before its checked state is set and is attached again afterwards.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.recyclerview.adapter.TypedViewHolder
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.setVisibleOrGone
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import interaction.detail.InteractionDrugModel

class DrugItemViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val swipeHelper: ViewBinderHelper,
    private val fragment: InteractionDetailsFragment
) : TypedViewHolder<InteractionDrugModel>(layoutId, parent) {

    override fun bind(dataItem: InteractionDrugModel) {

        // The layout's root must be a SwipeRevealLayout, or this cast throws.
        val swipeRevealLayout = (itemView as SwipeRevealLayout)

        // In edit mode the row is closed and swiping is locked. Lock state is keyed by drug name,
        // so rows with equal names share it.
        if (dataItem.isInEditMode) {
            swipeRevealLayout.close(true)
            swipeHelper.lockSwipe(dataItem.drugName)
        }
        else {
            swipeHelper.unlockSwipe(dataItem.drugName)
        }

        // The helper applies the stored state for this drug name to the recycled layout.
        swipeHelper.bind(swipeRevealLayout, dataItem.drugName)

        swipeRevealLayout.findViewById<TextView>(ViewIds.drugNameText).text = dataItem.drugName

        val subtitle = swipeRevealLayout.findViewById<TextView>(ViewIds.drugSubtitleText)
        // The drug must not be null here, and the fragment's extractor builds the subtitle text.
        subtitle.text = fragment.subtitleExtractor(dataItem.item.drug!!)

        setVisibleOrGone(swipeRevealLayout.findViewById(ViewIds.orderableLabel), !dataItem.isBlockedFromOrder())

        swipeRevealLayout
            .findViewById<FrameLayout>(ViewIds.drugClickArea)
            .setOnClickListener(DrugDetailsClickListener(fragment, dataItem))

        // The old listener is removed first so that setting isChecked below cannot change the
        // fragment's deletion set on behalf of the row's previous item.
        swipeRevealLayout
            .findViewById<CheckBox>(ViewIds.deletionCheckBox)
            .setOnCheckedChangeListener(null)

        swipeRevealLayout
            .findViewById<CheckBox>(ViewIds.deletionCheckBox)
            .isChecked = dataItem.markedForDeletion

        // The checkbox is shown only outside edit mode.
        setVisibleOrGone(swipeRevealLayout.findViewById(ViewIds.deletionCheckBox), !dataItem.isInEditMode)


        swipeRevealLayout
            .findViewById<CheckBox>(ViewIds.deletionCheckBox)
            .setOnCheckedChangeListener(
            InteractionCheckChangeListener(fragment, dataItem)
        )

    }
}
