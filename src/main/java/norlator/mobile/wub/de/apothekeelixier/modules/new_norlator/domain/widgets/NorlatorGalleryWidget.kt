package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToEpochMillis

import app.ui.style.EmptyGeometry
import app.ui.style.TransitionType

import kotlinx.android.parcel.Parcelize

/**
 * The gallery presents a slide show of images. The slide show optionally repeats.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NorlatorGalleryWidget(
    /**
     * The size and position on screen.
     */
    @Json(name = "frame")
    val frame: Rect = EmptyGeometry.emptyRect,

    /**
     * The kind of this widget.
     */
    override val kind: WidgetKind = WidgetKind.IMAGEGALLERY,

    /**
     * File paths of all images
     */
    @Json(name = "paths")
    val paths: List<String> = listOf(),

    /**
     * Type of animation between gallery items
     */
    @Json(name = "type")
    val type: TransitionType = TransitionType.SWIPE,

    /**
     * Whether a page indicator is displayed
     */
    @Json(name = "displayPageIndicator")
    val isDisplayPageIndicator: Boolean = false,

    /**
     * Duration of an animation
     */
    @Json(name = "animationTime")
    @ForceToEpochMillis
    val animationTime: Long = 0,

    /**
     * Duration a slide is shown
     */
    @Json(name = "showTime")
    @ForceToEpochMillis
    val showTime : Long = 0,

    /**
     * Whether the slide show loops or not
     */
    @Json(name = "looping")
    val isLooping: Boolean = false,

    /**
     * The tappable area on the screen
     */
    @Json(name = "tapArea")
    val tapArea: Rect = EmptyGeometry.emptyRect,

    /**
     * Position of this element; not written to JSON
     */
    @Transient
    override val position: NorlatorPosition = NorlatorPosition.NONE

): NorlatorScreenWidget, Parcelable
