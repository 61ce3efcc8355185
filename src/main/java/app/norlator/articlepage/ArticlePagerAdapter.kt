package app.norlator.articlepage

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.v_2
import article2.ArticlePagerFragment
import javax.inject.Inject

class ArticlePagerAdapter @Inject constructor(activity: AppCompatActivity) : v_2(activity.p()) {

    private var pageCount: Int = 0

    override fun e(): Int {
        return pageCount
    }

    override fun v(position: Int): Fragment {
        val fragment = ArticlePagerFragment.newInstance(position, pageCount)
        return fragment
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
        l()
    }

}
