/*
 * Turns each HomeScreenWidget model into a positioned Android view for the home screen, or returns
 * null when the visibility rules drop it. createView runs the WidgetVisibilityRules first, then
 * builds one of two tile kinds: an image tile when the model has no heading font, or a text tile
 * (opening hours, today's hours, emergency, info) when it has one. Both tiles are sized from the
 * model frame multiplied by screen density, and placed either from scaled frame coordinates or
 * from an anchor position. Image tiles wire clicks to a link, the chat URL or app navigation, and
 * load background, cover and badge images asynchronously. Text tiles are styled and filled, then
 * WidgetTextHelper measures them to decide on auto-sizing. The only state kept across calls is
 * pendingDisposable, which cancels an earlier magazine cover request before a new one starts.
 */
package ui.homescreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.TextViewCompat
import androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE

import app.torvania.support.DeviceTypeDetector
import app.torvania.support.Logger
import app.torvania.support.PermissionRequester
import app.torvania.support.ScreenMetrics
import org.threeten.bp.LocalDate
import app.homescreen.WidgetImageResolver
import app.navigation3.PharmacyNavigator
import app.pharmacy.weekday.DayOfWeekException
import app.pharmacy.weekday.PharmacyFormatter
import app.streams.CoverImageUrlSingle
import app.streams.NorlatorIssueSync
import app.ui.helpers.loadImage
import app.ui.helpers.logErrorWithThrowable

import com.devspark.robototextview.RobotoTypefaces
import com.devspark.robototextview.widget.RobotoTextView

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.PreviewLoader
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.CHAT
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.NORLATOR
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.EMERGENCY
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.EMERGENCY_WIDGET
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.INFO
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.LINK_BUTTON
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.MAGAZINES
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.OPENING_HRS
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind.TODAY_OPENING_HRS
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.WidgetVisibilityRules
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget.AnchorType.NONE
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.commons.BrowserLauncher
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrInvisible
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation.NO_NAVIGATION

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import java.text.ParseException

/**
 * Builds the views of the home screen widgets
 */
@ActivityScope
class HomeScreenWidgetRenderer @Inject constructor(private val navigationHelper: PharmacyNavigator, private val screenSizeManager: DeviceTypeDetector, private val homeScreenWidgetImageProvider: WidgetImageResolver, private val getIssueDescriptorsUseCase: NorlatorIssueSync, private val loadFirstMagazineImageCoverUseCase: CoverImageUrlSingle, private
                                                   val norlatorImageLoader: PreviewLoader) : BaseViewBuilder<HomeScreenWidget>() {
    /**
     * Subscription of the latest magazine cover request, shared by every widget this renderer
     * builds. It starts already disposed, so the first dispose() in loadMagazineCover does
     * nothing. A later magazine widget cancels the cover load of an earlier one.
     */
    private var pendingDisposable: Disposable = Disposables.disposed()

    /**
     * The pharmacy argument is unwrapped with !!, so callers must pass a non-null pharmacy. The
     * result is null when the model is disabled entirely or its kind is unsupported; otherwise it
     * is a view the caller still has to add to parentLayout.
     */
    override fun createView(model: HomeScreenWidget, parentLayout: ViewGroup, context: Context, pharmacy: DalreZo?): View? {
        val appConfig = pharmacy!!.appConfig

        val tablet = screenSizeManager.isTablet
        val rules = WidgetVisibilityRules(appConfig, tablet)
        // Frame sizes are in dp and are converted to whole pixels by truncation. For example, a
        // width of 100.5 at density 2.0 gives 201 px, and at density 1.5 gives 150 px.
        val frameWidth = (model.frame.width() * ScreenMetrics.density).toInt()
        val frameHeight = (model.frame.height() * ScreenMetrics.density).toInt()
        // The replacement rules are applied before the disabled and unsupported checks below, so
        // those checks see the model as the rules left it.
        rules.applyReplacementRules(model)

        if (!rules.isDisabledEntirely(model) && !rules.isUnsupported(model.kind)) {
            return when {
                // The presence of a heading font alone picks the tile kind. A null font gives an
                // image tile whatever the widget kind is.
                model.headingFont == null -> createImageView(model, rules, parentLayout, context, pharmacy, frameWidth, frameHeight)
                else                      -> createOpeningHoursWidget(model, parentLayout, context, pharmacy, frameWidth, frameHeight)
            }
        }

        return null
    }

    /**
     * Builds a clickable image tile. The tile has a full-size function frame for clicks and the
     * pressed highlight, an optional cover image for NORLATOR and MAGAZINES kinds, and an optional
     * badge area.
     */
    private fun createImageView(model: HomeScreenWidget, rules: WidgetVisibilityRules, parentLayout: ViewGroup, context: Context, pharmacy: DalreZo, frameWidth: Int, frameHeight: Int): View {
        // Read once here, so the click listener uses the availability the rules reported while the
        // view was built.
        val visibleButUnavailable = rules.isVisibleButUnavailable(model)

        // Inflated against parentLayout only to get matching layout params; attachToRoot is false,
        // so the caller decides when to add it.
        val layout = LayoutInflater.from(context).inflate(R.layout.hs_widget_layout, parentLayout, false) as FrameLayout
        val layoutParams = RelativeLayout.LayoutParams(frameWidth, frameHeight)
        layout.layoutParams = layoutParams

        // MARK: - set frame

        when (model.getAnchorType()) {
            // Without an anchor, x is scaled through scaleWidthDp while y is a plain dp-to-pixel
            // conversion of the frame top.
            NONE -> {
                layout.x = ScreenMetrics.scaleWidthDp(model.frame.left).toFloat()
                layout.y = ScreenMetrics.dpToPx(model.frame.top).toFloat()
            }

            else -> {
                // With an anchor, the position comes from the anchor type and the tile's pixel
                // size, and the frame's left and top are ignored.
                layout.x = ScreenMetrics.anchorX(model.getAnchorType(), frameWidth).toFloat()
                layout.y = ScreenMetrics.anchorY(model.getAnchorType(), frameHeight).toFloat()
            }
        }

        val functionFrame: ImageView = layout.findViewById(R.id.hs_function_frame)
        // Makes the clickable frame cover the whole tile, so taps and the pressed highlight cover
        // the full widget area.
        functionFrame.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // Started before the listener and drawables are set up; the image arrives later through
        // loadImage.
        loadBackgroundImage(functionFrame, model, homeScreenWidgetImageProvider)

        // LINK_BUTTON and CHAT open a browser and silently do nothing when their URL is missing.
        // All other kinds go through app navigation.
        functionFrame.setOnClickListener {
            if (model.kind == LINK_BUTTON) {
                val link = model.link ?: return@setOnClickListener
                val browserLauncher = BrowserLauncher(context, link)
                browserLauncher.openInBrowser()
            } else if (model.kind == CHAT) {
                val chat = pharmacy.appConfig.chat ?: return@setOnClickListener
                val url = chat.url ?: return@setOnClickListener
                val browserLauncher = BrowserLauncher(context, url)
                browserLauncher.openInBrowser()
            } else {
                if (!visibleButUnavailable) {
                    // app navigation
                    navigate(model.kind, pharmacy)
                } else {
                    // Shown instead of navigating when the rules mark the widget as visible but
                    // unavailable.
                    Toast.makeText(context, R.string.feature_not_available, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Only the pressed state has a drawable, so the highlight colour appears while the tile is
        // pressed and nothing is drawn otherwise.
        val drawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(model.highlightColor))
        }
        functionFrame.background = drawable

        // Load cover magazine image
        if (model.kind == NORLATOR || model.kind == MAGAZINES) {
            val imageFrame = model.imageFrame
            // imageFrame is unwrapped with !! for these two kinds. Its size and offset are
            // converted from dp to pixels relative to the tile.
            val widgetFrameWidth = (imageFrame!!.width() * ScreenMetrics.density).toInt()
            val widgetFrameHeight = (imageFrame.height() * ScreenMetrics.density).toInt()
            val objectImg: ImageView = layout.findViewById(R.id.hs_image_frame)
            objectImg.layoutParams = FrameLayout.LayoutParams(widgetFrameWidth, widgetFrameHeight)
            objectImg.run {
                x = imageFrame.left * ScreenMetrics.density
                y = imageFrame.top * ScreenMetrics.density
                visibility = View.VISIBLE
            }

            if (model.kind == MAGAZINES) {
                // The magazine cover comes from a URL stream; the NORLATOR cover comes from the
                // first issue descriptor.
                loadMagazineCover(model, objectImg)
            }
            if (model.kind == NORLATOR) {
                loadNorlatorCover(model, objectImg)
            }
        }

        // MARK: badge icon

        if (model.badgeFrame != null) {
            val badgeFrame = model.badgeFrame
            // The badge frame uses the same dp-to-pixel conversion. Without a badgeFrame, the
            // badge view keeps whatever visibility the layout gives it.
            val width = (badgeFrame!!.width() * ScreenMetrics.density).toInt()
            val height = (badgeFrame.height() * ScreenMetrics.density).toInt()
            val badgeImg: FrameLayout = layout.findViewById(R.id.hs_badge_frame)
            badgeImg.layoutParams = FrameLayout.LayoutParams(width, height)

            badgeImg.run {
                x = badgeFrame.left * ScreenMetrics.density
                y = badgeFrame.top * ScreenMetrics.density
                visibility = View.VISIBLE
            }
        }

        return layout
    }

    /**
     * Builds a text tile with a heading and a body, whose content depends on the widget kind. It
     * positions the tile like createImageView and finishes by letting WidgetTextHelper choose
     * auto-sizing.
     */
    private fun createOpeningHoursWidget(model: HomeScreenWidget, parentLayout: ViewGroup, context: Context, pharmacy: DalreZo, frameWidth: Int, frameHeight: Int): View {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.hs_openhrs_layout, parentLayout, false) as LinearLayout
        val layoutParams = RelativeLayout.LayoutParams(frameWidth, frameHeight)
        layout.layoutParams = layoutParams

        // MARK: set frame

        when (model.getAnchorType()) {
            NONE -> {
                layout.x = ScreenMetrics.scaleWidthDp(model.frame.left).toFloat()
                layout.y = ScreenMetrics.dpToPx(model.frame.top).toFloat()
            }
            else -> {
                layout.x = ScreenMetrics.anchorX(model.getAnchorType(), frameWidth).toFloat()
                layout.y = ScreenMetrics.anchorY(model.getAnchorType(), frameHeight).toFloat()
            }
        }

        val widgetHeader: RobotoTextView = layout.findViewById(R.id.hs_widget_heading_text)
        val widgetContent: RobotoTextView = layout.findViewById(R.id.hs_widget_body_text)

        // Tablets get smaller texts
        val scale = if (screenSizeManager.isTablet) 0.75f else 0.85f
        // fontAlignment and both fonts are unwrapped with !!, so a model that reaches this method
        // must carry all three. The alignment value is used directly as gravity for both texts.
        val alignment: Int = model.fontAlignment!!.alignment
        widgetHeader.gravity = alignment
        widgetHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.headingFontSize * scale)
        widgetHeader.setTextColor(model.headingColor)
        RobotoTypefaces.setUpTypeface(widgetHeader, RobotoTypefaces.obtainTypeface(context, model.headingFont!!.typeface))
        // Both texts use the same 1.55 line-spacing multiplier, which feeds into the height
        // measured later in adjustTextSizes.
        widgetHeader.setLineSpacing(0f, 1.55f)
        widgetContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale * model.bodyFontSize)
        widgetContent.gravity = alignment
        widgetContent.setTextColor(model.bodyColor)
        RobotoTypefaces.setUpTypeface(widgetContent, RobotoTypefaces.obtainTypeface(context, model.bodyFont!!.typeface))
        widgetContent.setLineSpacing(0f, 1.55f)

        // Kinds not matched below keep the heading and body text from the inflated layout.
        if (model.kind == OPENING_HRS) {
            widgetHeader.setText(R.string.hs_open_hrs_heading)

            Logger.warn("Font sizes for widget ${model.headingFontSize} ${model.bodyFontSize}")

            val formatOpeningHours = PharmacyFormatter.formatOpeningHours(pharmacy.openingHours, context)
            widgetContent.text = formatOpeningHours
        } else if (model.kind == TODAY_OPENING_HRS) {
            try {
                // Uses the device's current date. If ParseException or DayOfWeekException is
                // thrown, the heading and body keep their layout text and the tile is still
                // returned.
                val formatTodayOpeningHours = PharmacyFormatter.formatTodayOpeningHours(LocalDate.now(), pharmacy.openingHours, context)
                widgetContent.text = formatTodayOpeningHours
                widgetHeader.setText(R.string.hs_open_hrs_heading)
            } catch (e: ParseException) {
                e.printStackTrace()
                Logger.verbose("Failed to create widget= " + model.kind + ", skipping...")
            } catch (e: DayOfWeekException) {
                Logger.verbose("Failed to create widget= " + model.kind + " due to missing opening elements data - skipping...")
            }

        } else if (model.kind == EMERGENCY) {
            widgetHeader.setText(R.string.hs_emergency_heading)
            // The listener is on the whole tile rather than on the body text.
            layout.setOnClickListener {
                onEmergencyClick(context, parentLayout, widgetContent, this, pharmacy, it)
            }
        } else if (model.kind == INFO) {
            widgetHeader.text = pharmacy.name

            Logger.warn("Font sizes for widget ${model.headingFontSize} ${model.bodyFontSize}")

            // A missing compact flag is treated as false.
            val formatOpeningHours = PharmacyFormatter.formatInfo(pharmacy, model.compact ?: false)
            widgetContent.text = formatOpeningHours

        }

        // Be sure there is not occupied empty space when text has only few characters
        widgetHeader.setVisibleOrInvisible(model.headingFontSize > 1)
        // A size of 1 or below passes false, so a text meant to be hidden does not show its
        // contents.
        widgetContent.setVisibleOrInvisible(model.bodyFontSize > 1)

        // Must run after text, sizes, typefaces and visibility are set, because the measurement it
        // makes depends on all of them.
        WidgetTextHelper.adjustTextSizes(widgetHeader, widgetContent, layout)

        return layout
    }

    /**
     * context is cast to Activity, so this only works when the widget was built with an Activity
     * context. Navigation to EMERGENCY_WIDGET happens from the granted-permission callback, and
     * only when the body text is non-null.
     */
    private fun onEmergencyClick(context: Context, parentLayout: ViewGroup, widgetContent: RobotoTextView, renderer: HomeScreenWidgetRenderer, pharmacy: DalreZo, it: View) {
        PermissionRequester.request(context as Activity, parentLayout, context.getString(R.string.permission_location), {
            if (widgetContent.text != null) {
                renderer.navigate(EMERGENCY_WIDGET, pharmacy)
            }
        }, null)
    }

    /**
     * Takes only the first descriptor the stream emits. The returned subscription is not stored,
     * so pendingDisposable does not cancel it.
     */
    @SuppressLint("CheckResult")
    private fun loadNorlatorCover(model: HomeScreenWidget, image: ImageView) {
        getIssueDescriptorsUseCase.start().firstElement().subscribe(
                { loadIssueCover(it, image) },
                { e -> logErrorWithThrowable(this, "Problem with getting descriptor", e) })
    }

    /**
     * With no background image in the model, nothing is loaded and only the pressed-state drawable
     * is used.
     */
    private fun loadBackgroundImage(backgroundImage: ImageView, model: HomeScreenWidget, homeScreenWidgetImageProvider: WidgetImageResolver) {
        val background = model.backgroundImage
        if (background != null) {
            loadImage(backgroundImage, HomeScreenWidgetImageLoader(homeScreenWidgetImageProvider, background, model))
        }
    }

    private fun loadMagazineCover(model: HomeScreenWidget, imageView: ImageView) {
        // Cancels any cover request still running from an earlier magazine widget before
        // subscribing again.
        pendingDisposable.dispose()

        // Each emitted URL triggers a load into the same image view, so later emissions replace
        // earlier covers.
        pendingDisposable = loadFirstMagazineImageCoverUseCase.unscheduledStream().subscribe(
                { url -> loadImageFromUrl(url, model, imageView) },
                { ioe -> ioe.printStackTrace() })
    }

    private fun loadIssueCover(issue: IssueDescriptor, image: ImageView) {
        // A null or blank issueId skips the preview load, leaving the cover view empty.
        if (issue.issueId.orEmpty().isNotBlank()) {
            norlatorImageLoader.loadPreview(image, issue)
        }
    }

    private fun loadImageFromUrl(imageUrl: String, model: HomeScreenWidget, image: ImageView) {
        // Blank URLs are skipped; otherwise the image is loaded through a RoundedUrlImageLoader
        // built from the URL and the model.
        if (!imageUrl.isBlank()) {
            val imageLoader = RoundedUrlImageLoader(imageUrl, model)
            loadImage(image, imageLoader)
        }
    }

    /**
     * Does nothing when the kind maps to NO_NAVIGATION or no pharmacy is given.
     */
    private fun navigate(widgetKind: WidgetKind, pharmacy: DalreZo?) {
        val navigation = widgetKind.appNavigation

        if (navigation != NO_NAVIGATION && pharmacy != null) {
            navigationHelper.navigateTo(navigation, pharmacy)
        }
    }

    companion object WidgetTextHelper {
        /**
         * Measures the bodyText and headingText TextViews to decide whether to enable auto size text on them.
         * To enable it, we need:
         * - to precisely know their width and height measurement specs
         * - make auto size text happen after having these values, whether this is in onMeasure of the parent layout
         * or in a ViewTreeObserver.OnPreDrawListener
         */
        internal fun adjustTextSizes(headingText: TextView, bodyText: TextView, linearLayout: ViewGroup) {
            // UNSPECIFIED height lets each text report its full height. Width is capped at the
            // tile's pixel width, which createOpeningHoursWidget set in the layout params.
            val heightMeasureSpec = makeMeasureSpec(0, UNSPECIFIED)
            val widthMeasureSpec = makeMeasureSpec(linearLayout.layoutParams.width, AT_MOST)
            bodyText.measure(widthMeasureSpec, heightMeasureSpec)
            headingText.measure(widthMeasureSpec, heightMeasureSpec)

            // Auto-sizing is switched on only when the two texts together are taller than the
            // tile. For example, with a tile height of 200 px, a body of 150 px and a heading of
            // 80 px, the total is 230 px, so both texts get uniform auto-size from 4 to 16 sp in
            // steps of 1.
            if (linearLayout.layoutParams.height < bodyText.measuredHeight + headingText.measuredHeight) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(bodyText, 4, 16, 1, TypedValue.COMPLEX_UNIT_SP)
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(headingText, 4, 16, 1, TypedValue.COMPLEX_UNIT_SP)
            } else {
                // Otherwise auto-sizing is turned off, so the scaled font sizes set earlier stay
                // in effect.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(headingText, AUTO_SIZE_TEXT_TYPE_NONE)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(bodyText, AUTO_SIZE_TEXT_TYPE_NONE)
            }
        }
    }
}
