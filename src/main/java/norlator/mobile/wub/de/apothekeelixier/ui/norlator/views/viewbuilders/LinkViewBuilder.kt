package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.torvania.support.Logger
import app.torvania.support.ScreenMetrics
import app.factory.activity.ArticlePositionTracker
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.ArticleEvent
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Link
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.commons.BrowserLauncher
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

@ActivityScope
class LinkViewBuilder @Inject constructor(private val navigationController: ArticlePositionTracker) :
        BaseViewBuilder<Link>() {

    /**
     * Requires model.path to be non-null. The branches are checked in order, and only the first
     * matching prefix runs.
     */
    private fun handleLinkClick(model: Link, ctx: Context, view: View) {
        Logger.info("Link clicked $model")
        when {
            model.path!!.startsWith("apoapp://") -> {
                MainActivity.openUri(
                    ctx,
                    ctx.getString(AppNavigation.MAGAZINES.intentNavigationUri),
                    true
                )
            }
            model.path!!.startsWith("http://") || model.path!!.startsWith("https://") ->
                BrowserLauncher(ctx, model.path!!).openInBrowser()

            model.path!!.startsWith("mailto:") -> {
                // The address is the path with each "mailto:" removed, passed as a one-element
                // EXTRA_EMAIL array with the rfc822 type.
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(model.path!!.replace("mailto:", ""))
                )
                ctx.startActivity(Intent.createChooser(emailIntent, "Send email..."))
            }
            model.path!!.startsWith("norlator://") -> {
                if (model.path == "norlator://back") {
                    navigationController.navigate(ArticleEvent.NoPosition)
                } else {
                    val aId =
                        model.path!!.replace("norlator://", "").split("/".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // With two parts, the page number is taken as 1-based and lowered by one:
                    // "abc/3" goes to page index 2. A non-numeric page throws
                    // NumberFormatException. Any other part count opens page 0 of the first part.
                    val position = if (aId.size == 2) {
                        ArticleEvent.ArticlePosition(aId[0], aId[1].toInt() - 1)
                    } else {
                        ArticleEvent.ArticlePosition(aId[0], 0)
                    }
                    navigationController.navigate(position)
                }
            }
            else -> {
                Logger.verbose("Unknown link format")
            }
        }
    }

    override fun createView(
        model: Link,
        parentLayout: ViewGroup,
        context: Context,
        pharmacy: DalreZo?
    ): View? {

        // A plain View draws nothing itself, so only the click area is added over the page.
        val view = View(context)

        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        view.layoutParams = layoutParams
        view.x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
        view.y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()


        view.setOnClickListener { v -> handleLinkClick(model, context, v) }

        return view
    }
}
