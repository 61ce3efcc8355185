// Stand-in for the Google Maps host in Play services, which makes the map's camera updates: Robolectric has
// no Play services, so the maps library has no one to ask. Installed, it hands the app's calls to
// CameraUpdateFactory a camera update that carries the requested target.
package standin.maps

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object CameraUpdateHost : ICameraUpdateFactoryDelegate {

    /** Makes [CameraUpdateFactory] ask this host, as the maps library does once Play services answer. */
    fun install() = CameraUpdateFactory.zza(this)

    override fun asBinder(): IBinder? = null
    override fun zoomIn(): IObjectWrapper = ObjectWrapper.wrap("zoomIn")
    override fun zoomOut(): IObjectWrapper = ObjectWrapper.wrap("zoomOut")
    override fun scrollBy(x: Float, y: Float): IObjectWrapper = ObjectWrapper.wrap(listOf(x, y))
    override fun zoomTo(zoom: Float): IObjectWrapper = ObjectWrapper.wrap(zoom)
    override fun zoomBy(amount: Float): IObjectWrapper = ObjectWrapper.wrap(amount)
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int): IObjectWrapper = ObjectWrapper.wrap(listOf(amount, x, y))
    override fun newCameraPosition(position: CameraPosition): IObjectWrapper = ObjectWrapper.wrap(position)
    override fun newLatLng(latLng: LatLng): IObjectWrapper = ObjectWrapper.wrap(latLng)
    override fun newLatLngZoom(latLng: LatLng, zoom: Float): IObjectWrapper =
        ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(latLng, zoom))
    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int): IObjectWrapper = ObjectWrapper.wrap(bounds to padding)
    /**
     * Width, height and padding are dropped here; the real host fits the bounds into that size
     * with that padding.
     */
    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int): IObjectWrapper =
        ObjectWrapper.wrap(bounds)
}
