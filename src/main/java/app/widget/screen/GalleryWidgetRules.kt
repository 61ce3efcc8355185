/*
 * Fills a ViewPager with a gallery widget's images only while the widget is visible on the page.
 * Each visible emission builds a new adapter, either a looping carousel or a plain one, and gives
 * the pager a fixed id. Each hidden emission detaches the adapter and drops the id. Nothing
 * happens unless the model is a gallery widget and the view is a ViewPager.
 */
package app.widget.screen

import gallery.ImageCarouselAdapter
import gallery.SimpleImageAdapter

import android.annotation.SuppressLint
import android.view.View

import androidx.viewpager.widget.PagerAdapter

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorGalleryWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import androidx.viewpager.widget.ViewPager

import app.ui.helpers.LoggingErrorConsumer

import javax.inject.Inject

import de.wortundbildverlag.mobil.torvania.R

class GalleryWidgetRules @Inject constructor(
    private val isWidgetVisibleOnPageAutoDisposedOnDestroy: VisibilityWithDestroy
) : NorlatorScreenWidgetRules {

    @SuppressLint("CheckResult")
    override fun invoke(viewPager: View, model: NorlatorScreenWidget) {
        when (model) {
            is NorlatorGalleryWidget -> {
                if (viewPager is ViewPager) {
                    isWidgetVisibleOnPageAutoDisposedOnDestroy(model).subscribe({
                        val paths = model.paths
                        if (it) {
                            // A fresh adapter is created on every visible emission and replaces
                            // any earlier one.
                            val pagerAdapter = createAdapter(model, paths)
                            viewPager.apply {
                                adapter = pagerAdapter
                                // A looping carousel starts at the adapter's count
                                if (model.isLooping) {
                                    // This runs after the adapter is attached and moves the pager
                                    // to the page whose index equals count, for example page 40
                                    // for a count of 40.
                                    currentItem = pagerAdapter.count
                                }
                                id = R.id.gallery_id
                            }
                        } else {
                            viewPager.apply {
                                adapter = null
                                // -1 equals View.NO_ID, so a hidden gallery carries no id.
                                id = -1
                            }
                        }
                    }, LoggingErrorConsumer())
                }
            }
        }
    }

    /**
     * Both adapters get the same paths and frame, and isLooping alone picks the type.
     */
    private fun createAdapter(model: NorlatorGalleryWidget, paths: List<String>): PagerAdapter =
        when (model.isLooping) {
            true -> {
                ImageCarouselAdapter(paths, model.frame)
            }
            else -> {
                SimpleImageAdapter(paths, model.frame)
            }
        }
}
