package app.widget.screen

import android.content.Context
import android.view.View
import android.widget.Toast
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.ArticleEvent
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorLinkWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.ui.commons.BrowserLauncher
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.ToastHelper
import app.factory.activity.ArticlePositionTracker
import app.torvania.support.ContactIntents
import app.torvania.support.Logger
import javax.inject.Inject

class LinkWidgetRules @Inject constructor(private val navigationController: ArticlePositionTracker) : NorlatorScreenWidgetRules {

    override fun invoke(view: View, model: NorlatorScreenWidget) {
        if (model !is NorlatorLinkWidget) return

        // The context is captured when the view is bound and reused on every click.
        val context = view.context
        view.setOnClickListener { handleLinkClick(model, context, view) }
    }

    private fun handleLinkClick(model: NorlatorScreenWidget, context: Context, view: View) {
        Logger.info("Link clicked $model")
        val linkWidget = model as NorlatorLinkWidget

        when {
            // The first matching prefix wins, since the checks run top to bottom.
            linkWidget.path.isNotBlank() && linkWidget.path.startsWith("apoapp://") -> {
                openMagazines(context)
            }
            isHttpLink(linkWidget.path)  -> {
                val link = linkWidget.path
                BrowserLauncher(context, link).openInBrowser()
            }
            isMailLink(linkWidget.path)  -> {
                sendMail(linkWidget, context)
            }
            isNorlatorLink(linkWidget.path)  -> {
                openNorlatorLink(linkWidget)
            }

            else -> {
                Logger.verbose("Unknown link format")
                return
            }
        }
    }

    private fun isNorlatorLink(link: String) =
        link.startsWith("norlator://")

    private fun isMailLink(link: String) =
        link.startsWith("mailto:")

    private fun isHttpLink(link: String) =
        link.startsWith("http://")
            || link.startsWith("https://")

    private fun openNorlatorLink(model: NorlatorLinkWidget) {
        if (model.path == "norlator://back") {
            navigationController.navigate(ArticleEvent.NoPosition)
        } else {
            // Link format: norlator://<article>[/<1-based page>]
            val strings = model.path.replace("norlator://", "").split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (strings.size == 2) {
                navigationController.navigate(ArticleEvent.ArticlePosition(strings[0], strings[1].toInt() - 1))
            } else {
                navigationController.navigate(ArticleEvent.ArticlePosition(strings[0], 0))
            }
        }

    }

    private fun openMagazines(context: Context) {
        // The MAGAZINES entry's string resource is resolved to a URI, which MainActivity is
        // started with.
        val uri = context.getString(AppNavigation.MAGAZINES.intentNavigationUri)
        MainActivity.startWithUri(context, uri, true)
    }

    private fun sendMail(model: NorlatorLinkWidget, context: Context) {
        // Only the mailto: prefix is removed, so anything after the address is passed on
        // unchanged.
        val email = model.path.replace("mailto:", "")
        ContactIntents.composeEmail(context, email, onError = { message -> ToastHelper.makeToast(context, message, Toast.LENGTH_LONG).show() })
    }
}
