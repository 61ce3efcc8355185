/*
 * Wires click handling and images onto standard button views on the home screen. For each view,
 * invoke builds visibility rules from the app config and the tablet flag, and then binds the click
 * before the image. Link and chat buttons open a browser. Other buttons navigate, or show a toast
 * when the rules mark them visible but unavailable. Magazine and Norlator covers load through Rx
 * streams, and all of their subscriptions go into one CompositeDisposable that every binding
 * shares.
 */
package app.homescreen4

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.homescreen.WidgetImageResolver
import app.navigation3.PharmacyNavigator
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.streams.CoverImageUrlSingle
import app.streams.IssueDescriptorStream
import app.ui.helpers.attachTo
import app.ui.helpers.loadImage
import app.ui.helpers.logErrorWithThrowable
import de.wortundbildverlag.mobil.torvania.R
import io.reactivex.disposables.CompositeDisposable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.PreviewLoader
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.WidgetVisibilityRules
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.NorlatorButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.MagazinesButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.StandardButtonWidgetView
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.WidgetRules
import norlator.mobile.wub.de.apothekeelixier.ui.commons.BrowserLauncher
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class ButtonWidgetRules @Inject constructor(
    private val navigationHelper: PharmacyNavigator,
    private val deviceType: DeviceType,
    private val loadFirstMagazineImageCoverUseCase: CoverImageUrlSingle,
    private val loadFirstNorlatorIssueDescriptorUseCase: IssueDescriptorStream,
    private val homeScreenWidgetImageProvider: WidgetImageResolver,
    private val norlatorImageLoader: PreviewLoader,
) : WidgetRules {
    /**
     * Collects the cover-loading subscriptions of every widget that this instance binds.
     */
    private val loadCoversDisposables = CompositeDisposable()

    override fun invoke(widgetView: View, widget: NewHomeScreenWidget, dalreZo: DalreZo) {
        // Rebuilt on each invoke, so it always reflects the current appConfig and device type.
        val rules = WidgetVisibilityRules(dalreZo.appConfig, deviceType.isTablet)
        if (widgetView is StandardButtonWidgetView) {
            // Throws ClassCastException if a StandardButtonWidgetView is paired with a widget that
            // is not a ButtonWidget. After this line the compiler treats widget as a ButtonWidget.
            widget as ButtonWidget
            bindButtonClick(widgetView, widget, dalreZo, rules)
            bindButton(widgetView, widget)
        }
    }

    private fun bindButtonClick(
        widgetView: StandardButtonWidgetView,
        widget: ButtonWidget,
        dalreZo: DalreZo,
        rules: WidgetVisibilityRules,
    ) {
        // Evaluated once at bind time and captured by the click lambda, so a later config change
        // only takes effect after the view is bound again.
        val isUnavailable = rules.isVisibleButUnavailable(widget)

        widgetView.setOnButtonWidgetClick {
            val context = it.context
            // The when is an expression that yields a BrowserLauncher, on which openInBrowser is
            // called. The else branch returns from the lambda early, so only the link and chat
            // branches reach openInBrowser.
            when (widget) {
                is ButtonWidget.LinkWidget -> BrowserLauncher(context, widget.link)
                is ButtonWidget.ChatButtonWidget -> {
                    // If the chat config or its URL is null, an empty string is passed on to
                    // BrowserLauncher.
                    val url = dalreZo.appConfig.chat?.url ?: ""
                    BrowserLauncher(context, url)
                }
                else -> {
                    if (isUnavailable) {
                        // show() returns Unit, so this labelled return just ends the click after
                        // the toast is shown.
                        return@setOnButtonWidgetClick Toast.makeText(
                            context,
                            R.string.feature_not_available,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // The return after navigating keeps execution from reaching openInBrowser.
                        navigate(widget.kind, dalreZo)
                        return@setOnButtonWidgetClick
                    }
                }
            }.openInBrowser()
        }
    }

    /**
     * Takes each descriptor the stream emits and loads its preview into the widget's image target.
     * Errors are logged and are not shown to the user.
     */
    private fun loadCover(widget: NorlatorButtonWidget) {
        val stream = loadFirstNorlatorIssueDescriptorUseCase.start()
        stream
            .subscribe(
                { descriptor ->
                    norlatorImageLoader.loadPreview(
                        widget.buttonImageLoadTarget,
                        descriptor
                    )
                },
                { throwable: Throwable ->
                    this.logErrorWithThrowable(
                        "Problem with getting descriptor",
                        throwable
                    )
                }).attachTo(loadCoversDisposables)
    }

    /**
     * Sets the emitted cover directly as the button image. Errors are only printed as a stack
     * trace.
     */
    private fun loadMagazineCover(widget: MagazinesButtonWidget) {
        loadFirstMagazineImageCoverUseCase
            .start()
            .subscribe(
                { firstMagazineImageCover ->
                    widget.setButtonImage(firstMagazineImageCover)
                },
                Throwable::printStackTrace
            )
            .attachTo(loadCoversDisposables)
    }

    private fun navigate(kind: WidgetKind, dalreZo: DalreZo?) {
        val appNavigation = kind.appNavigation
        // Nothing happens for kinds that map to NO_NAVIGATION or when dalreZo is null.
        if (appNavigation != AppNavigation.NO_NAVIGATION && dalreZo != null) {
            navigationHelper.navigateTo(appNavigation, dalreZo)
        }
    }

    private fun bindBackgroundImage(view: View, widget: ButtonWidget) {
        // A null or blank background link leaves the frame image as it is.
        val link = widget.backgroundImage ?: ""
        if (link.isBlank()) return
        val imageView = view.findViewById<ImageView>(ViewIds.hs_function_frame)
        imageView.loadImage{
            // The resolver turns the stored link into the URL to load. The image is circle-cropped
            // only when the widget is rounded.
            this.url = homeScreenWidgetImageProvider.resolve(link)
            circleCrop = widget.rounded
        }
    }

    private fun bindButton(view: StandardButtonWidgetView, widget: ButtonWidget) {
        when (widget) {
            is ButtonWidget.MagazinesWidget -> {
                // Assumes magazine widgets are always bound to a MagazinesButtonWidget view. The
                // Norlator branch makes the same assumption about NorlatorButtonWidget, and any
                // other view type throws ClassCastException.
                loadMagazineCover(view as MagazinesButtonWidget)
            }
            is ButtonWidget.NorlatorWidget -> {
                loadCover(view as NorlatorButtonWidget)
            }
            else -> {
                bindBackgroundImage(view, widget)
            }
        }
    }
}
