/*
 * Shows a three-page AR tutorial. A fixed list of page models is handed to a pager adapter, which
 * creates each page fragment with its model in the fragment's arguments under EXTRA_TUTORIAL_DATA.
 * Only the last model has isLast set to true. closeTutorial is public and only finishes the
 * activity.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.ar

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui2.ArTutorialPageFragment
import de.wortundbildverlag.mobil.torvania.R
import kotlinx.android.parcel.Parcelize
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * The AR scanner tutorial: one [ArTutorialPageFragment] per page, swiped in a pager; the last page's
 * button or any close button ends it.
 */
class ArTutorialActivity : BaseActivity(R.layout.activity_ar_tutorial) {

    /**
     * Parcelable so that it can be put into a fragment's argument bundle and survive recreation.
     */
    @Parcelize
    data class ArTutorialPageModel(
        @DrawableRes val imageRes: Int,
        @StringRes val textRes: Int,
        @StringRes val titleRes: Int,
        val isLast: Boolean
    ) : Parcelable

    /**
     * The list order is the swipe order, and only the third entry is marked as last.
     */
    private val pages = listOf(
        ArTutorialPageModel(R.drawable.ic_ar_scanner, R.string.ar_tutorial_magazine_text, R.string.ar_tutorial_magazine_title, false),
        ArTutorialPageModel(R.drawable.ic_medicine, R.string.ar_tutorial_medication_plan_text, R.string.ar_tutorial_medication_plan_title, false),
        ArTutorialPageModel(R.drawable.ic_scaner, R.string.ar_tutorial_pzn_text, R.string.ar_tutorial_pzn_title, true)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ViewPager>(R.id.tutorialPager).adapter =
            object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size

                // A new fragment is built for each call; position runs from 0 to pages.size - 1,
                // so position 2 gets the last page.
                override fun getItem(position: Int): Fragment = ArTutorialPageFragment().apply {
                    arguments = Bundle().apply { putParcelable(EXTRA_TUTORIAL_DATA, pages[position]) }
                }
            }
    }

    /**
     * Public so that code outside the activity can end the tutorial; finishing returns to the
     * screen that opened it.
     */
    fun closeTutorial() {
        finish()
    }

    private companion object {
        /** The argument key [ArTutorialPageFragment] reads its page from. */
        const val EXTRA_TUTORIAL_DATA = "EXTRA_TUTORIAL_DATA"
    }
}
