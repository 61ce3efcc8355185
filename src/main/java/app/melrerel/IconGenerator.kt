/*
 * Builds Google Maps marker icons for pharmacy map items by inflating a small layout, rendering it
 * through one shared maps-utils IconGenerator with an optional bubble background, and wrapping the
 * bitmap as a BitmapDescriptor. Results are stored in a map, keyed by cluster text or by icon path
 * plus gray flag. iconFor derives the icon path and gray state from an item, then delegates to
 * markerIcon.
 */
package app.melrerel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.pharmacy.map.FoundOnlinePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.getOrCompute
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator as BubbleIconGenerator
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.SubscriptionInfo
import javax.inject.Inject

/** Generiert Bitmaps für Pharmacy-Cluster-Marker bzw. Pharmacy-Marker und cached sie.
 */
class IconGenerator @Inject constructor(
    @ForActivity private val context: Context,
    private val drawablesCache: MarkerIconCache,
    private val bubbleFactory: MarkerDrawableFactory
) {
    /**
     * Created on first use and reused for every render, so each render must set both content and
     * background before makeIcon.
     */
    private val iconGenerator: BubbleIconGenerator by lazy { BubbleIconGenerator(context) }
    /**
     * Entries are added here and never removed.
     */
    private val iconCache: MutableMap<String, BitmapDescriptor> = mutableMapOf()

    /**
     * Anchors are read from the shared generator, so they follow its most recent render.
     */
    val anchorX: Float
        get() = iconGenerator.anchorU
    val anchorY: Float
        get() = iconGenerator.anchorV

    // Formatting for iconCache map entries:  itemName:gray=<true/false>
    fun clusterIcon(text: String): BitmapDescriptor = getOrCache(text) {
        iconGenerator.setContentView(createClusterView(text))
        // Clears any bubble left on the shared generator by an earlier markerIcon call.
        iconGenerator.setBackground(null)          // no background
        BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    private fun getOrCache(key: String, defaultAndCached: (key: String) -> BitmapDescriptor): BitmapDescriptor =
        iconCache.getOrCompute(key, true, defaultAndCached)

    fun markerIcon(iconImage: String?, grayedOut: Boolean): BitmapDescriptor =
        getOrCache("${iconImage ?: "default"}:gray=$grayedOut") {
            iconGenerator.setContentView(createMarkerView(iconImage))
            iconGenerator.setBackground(selectBubble(grayedOut))
            BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
        }

    fun iconFor(pharmacySearch: PharmacyClusterItem): BitmapDescriptor {
        // Example: cooperationId "42" gives "cooperations/42/icon_auswahl.png"; an empty id or a
        // different item type gives null.
        val iconPath = if (pharmacySearch is FoundOnlinePharmacyClusterItem && pharmacySearch.pharmacySearch.cooperationId.isNotEmpty())
            "cooperations/${pharmacySearch.pharmacySearch.cooperationId}/icon_auswahl.png"
        else
            null
        // Items that are not SubscriptionInfo are never grayed.
        val grayedOut = (pharmacySearch as? SubscriptionInfo)?.let { item -> !item.hasSubscription } ?: false
        return markerIcon(iconPath, grayedOut)
    }

    private fun selectBubble(grayedOut: Boolean): ShadowMaskDrawable = if (grayedOut) {
        bubbleFactory.createSecondaryMarker()
    } else {
        bubbleFactory.createDefaultMarker()
    }

    private fun inflater(): LayoutInflater = LayoutInflater.from(context)

    private fun createClusterView(text: String): View =
        inflater().inflate(R.layout.cluster_marker, null, false).apply {
            // If the layout has no clusterText view, the text is skipped without error.
            findViewById<TextView>(R.id.clusterText)?.text = text
        }

    private fun createMarkerView(iconImage: String?): View =
        inflater().inflate(R.layout.marker_small, null, false).apply {
            // A null path is passed as an empty string; if no drawable comes back, the layout's
            // own image stays.
            drawablesCache.loadIconImage(iconImage ?: "")
                ?.let {
                    findViewById<ImageView>(ViewIds.markerImage).setImageDrawable(it)
                }
        }
}
