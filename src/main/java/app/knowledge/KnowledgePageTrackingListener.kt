/*
 * Logs an analytics event whenever the pager settles on a page, using the adapter to map the page
 * position to a section and each tracked section to one tracking call.
 */
package app.knowledge

import androidx.viewpager.widget.ViewPager
import app.tracking.TrackingManager as AnalyticsTracker

class KnowledgePageTrackingListener(private val adapter: KnowledgePagerAdapter, private val trackingManager: AnalyticsTracker) :
		ViewPager.OnPageChangeListener
{
	override fun onPageScrollStateChanged(state: Int)
	{
		// Empty
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
	{
		// Empty
	}

	override fun onPageSelected(position: Int)
	{
		// Sections not listed here fall to the else branch and log nothing. The scroll callbacks
		// above are left empty.
		when(adapter.getSection(position))
		{
			KnowledgeSection.ADVISER -> trackingManager.logAdviceList()
			KnowledgeSection.HERBS -> trackingManager.logHerbalOverview()
			KnowledgeSection.LABORATORY -> trackingManager.logLabOverview()
			KnowledgeSection.GLOSSARY -> trackingManager.logOverview()
			else -> Unit
		}
	}
}
