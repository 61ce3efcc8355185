// Stand-in for the Google Maps host in Play services, which draws the maps of SupportMapFragment: Robolectric has
// no Play services, so the map never becomes ready. Installed, it hands the maps library a plain map that keeps its
// camera, markers, settings and listeners, projects with Web Mercator onto its view, answers taps on its markers and
// tells the camera listeners when the camera moved.
package standin.maps

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzt as MarkerDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzaj as MapClick
import com.google.android.gms.maps.internal.zzal as MapLoaded
import com.google.android.gms.maps.internal.zzap as MapReady
import com.google.android.gms.maps.internal.zzar as MarkerClick
import com.google.android.gms.maps.internal.zzbz
import com.google.android.gms.maps.internal.zzc as CameraDone
import com.google.android.gms.maps.internal.zze as Creator
import com.google.android.gms.maps.internal.zzl as CameraChange
import com.google.android.gms.maps.internal.zzn as CameraIdle
import com.google.android.gms.maps.internal.zzr as CameraMove
import com.google.android.gms.maps.internal.zzt as CameraMoveStarted
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

object MapsHost {

    /** Makes the maps library find this host as its creator, as it finds the one of Play services on a phone. */
    fun install() = zzbz::class.java.getDeclaredField("zzcl").run { isAccessible = true; set(null, creator) }

    private val main = Handler(Looper.getMainLooper())

    /**
     * A [type] whose calls [answer] takes first (by method name and arguments); the calls it leaves (null) keep
     * their setters' values in [state]: `setX(v)` stores v, `getX()`/`isX()` return it, else a default.
     */
    private fun <T> host(type: Class<T>, state: MutableMap<String, Any?> = HashMap(), answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val name = method.name
            val a = args ?: emptyArray()
            when {
                name == "equals" && a.size == 1 -> self === a[0]
                name == "hashCode" && a.isEmpty() -> System.identityHashCode(self)
                name == "toString" -> "${type.simpleName}$state"
                else -> answer(name, a) ?: when {
                    name.startsWith("set") && a.size == 1 -> { state[name] = a[0]; null }
                    else -> state["set" + name.removePrefix("get").removePrefix("is")]
                } ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
        })

    private val creator: Creator = host(Creator::class.java) { name, _ ->
        when (name) {
            "zzc" -> MapFragment()
            "zze" -> CameraUpdateHost
            "zzf" -> host(com.google.android.gms.internal.maps.zze::class.java) { _, icon -> ObjectWrapper.wrap(icon.firstOrNull()) }
            else -> null
        }
    }

    /** The map of one SupportMapFragment: it is ready once its view is there. */
    private class MapFragment(val map: Map = Map()) : IMapFragmentDelegate by host(IMapFragmentDelegate::class.java, answer = { name, a ->
        when (name) {
            "getMap" -> map
            "isReady" -> true
            "onCreateView" -> ObjectWrapper.wrap(map.screen(ObjectWrapper.unwrap<android.view.LayoutInflater>(a[0] as IObjectWrapper).context))
            "getMapAsync" -> main.post { (a[0] as MapReady).zza(map) }
            else -> null
        }
    })

    private class Map(
        val settings: MutableMap<String, Any?> = HashMap(),
        var camera: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2f),
        val markers: MutableList<MarkerDelegate> = ArrayList()
    ) : IGoogleMapDelegate by host(IGoogleMapDelegate::class.java, settings) {
        lateinit var view: View

        fun screen(context: Context): View = object : View(context) {
            override fun onTouchEvent(event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) tap(event.x, event.y)
                return true
            }
        }.also { view = it }

        /** A tap at [x], [y]: on the marker drawn nearest to it within a finger's width, else on the map. */
        fun tap(x: Float, y: Float) {
            val projection = Projection(camera, view)
            val touched = markers.filter { it.isVisible }
                .map { it to projection.toScreen(it.position).let { p -> (p.x - x).pow(2) + (p.y - y).pow(2) } }
                .filter { it.second < (24 * projection.density).pow(2) }.minByOrNull { it.second }?.first
            // The listener's return value is ignored here, whereas on a real map a false answer
            // also centres the camera on the marker and opens its info window.
            if (touched != null) (settings["setOnMarkerClickListener"] as MarkerClick?)?.zza(touched)
            else (settings["setOnMapClickListener"] as MapClick?)?.onMapClick(projection.fromScreen(x, y))
        }

        /** Moves the camera as [update] (made by [CameraUpdateHost]) asks, then tells the listeners as the map would. */
        fun move(update: IObjectWrapper, done: CameraDone? = null) {
            val size = Projection(camera, view)
            camera = when (val to = ObjectWrapper.unwrap<Any>(update)) {
                is CameraPosition -> to
                is LatLng -> CameraPosition(to, camera.zoom, camera.tilt, camera.bearing)
                is LatLngBounds -> fit(to, 0, size)
                is Pair<*, *> -> fit(to.first as LatLngBounds, to.second as Int, size)
                is Float -> CameraPosition.fromLatLngZoom(camera.target, to)
                "zoomIn" -> CameraPosition.fromLatLngZoom(camera.target, camera.zoom + 1)
                "zoomOut" -> CameraPosition.fromLatLngZoom(camera.target, camera.zoom - 1)
                else -> throw UnsupportedOperationException("camera update $to")
            }
            // Every move reports reason 3, a developer animation. Taps here never move the camera,
            // so the gesture reason never occurs.
            main.post {
                (settings["setOnCameraMoveStartedListener"] as CameraMoveStarted?)?.onCameraMoveStarted(3)
                (settings["setOnCameraMoveListener"] as CameraMove?)?.onCameraMove()
                (settings["setOnCameraChangeListener"] as CameraChange?)?.onCameraChange(camera)
                done?.onFinish()
                (settings["setOnCameraIdleListener"] as CameraIdle?)?.onCameraIdle()
            }
        }

        /** The camera that shows all of [bounds] on [size], [padding] pixels inside its edges. */
        fun fit(bounds: LatLngBounds, padding: Int, size: Projection) = CameraPosition.fromLatLngZoom(bounds.center, min(
            log2((size.width - 2 * padding) / (TILE * size.density * (bounds.northeast.longitude - bounds.southwest.longitude).let { if (it < 0) it + 360 else it } / 360)),
            log2((size.height - 2 * padding) / (TILE * size.density * (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude))))
        ).toFloat().coerceIn(2f, maxZoomLevel))

        override fun getCameraPosition() = camera
        override fun getMaxZoomLevel() = settings["setMaxZoomPreference"] as Float? ?: 21f
        override fun getMinZoomLevel() = settings["setMinZoomPreference"] as Float? ?: 2f
        override fun moveCamera(update: IObjectWrapper) = move(update)
        // The real map animates toward the new camera, but this one jumps there at once and
        // ignores the duration.
        override fun animateCamera(update: IObjectWrapper) = move(update)
        override fun animateCameraWithCallback(update: IObjectWrapper, done: CameraDone?) = move(update, done)
        override fun animateCameraWithDurationAndCallback(update: IObjectWrapper, ms: Int, done: CameraDone?) = move(update, done)
        override fun getProjection(): IProjectionDelegate = Projection(camera, view)
        private val ui = host(com.google.android.gms.maps.internal.IUiSettingsDelegate::class.java)
        override fun getUiSettings() = ui
        // The real map returns false when the style cannot be parsed, but here the answer is
        // always true and the style is only stored.
        override fun setMapStyle(style: com.google.android.gms.maps.model.MapStyleOptions?) = true.also { settings["setMapStyle"] = style }
        // Only markers are removed, since a real clear also drops shapes and overlays, which this
        // map never keeps.
        override fun clear() = markers.clear()
        override fun getMapAsync(ready: MapReady) { main.post { ready.zza(this) } }
        override fun setOnMapLoadedCallback(loaded: MapLoaded?) { main.post { loaded?.onMapLoaded() } }

        /** A marker of [options]; `zzj` is its equals and hash code, `zze` and `zzk` set and get its tag. */
        override fun addMarker(options: MarkerOptions): MarkerDelegate {
            lateinit var marker: MarkerDelegate
            val state = hashMapOf<String, Any?>(
                "setPosition" to options.position, "setTitle" to options.title, "setSnippet" to options.snippet,
                "setVisible" to options.isVisible, "setAlpha" to options.alpha, "setZIndex" to options.zIndex
            )
            marker = host(MarkerDelegate::class.java, state) { name, a ->
                when (name) {
                    "remove" -> markers.remove(marker)
                    "zzj" -> if (a.isEmpty()) System.identityHashCode(marker) else marker === a[0]
                    "zze" -> state.put("setzzk", a[0]) ?: Unit
                    else -> null
                }
            }
            return marker.also { markers += it }
        }
    }

    private const val TILE = 256.0

    /** The height of [latitude] on a Web Mercator world of height 1 (the equator at 0.5, north up). */
    private fun mercator(latitude: Double) = sin(Math.toRadians(latitude)).let { 0.5 + ln((1 + it) / (1 - it)) / (4 * PI) }

    /** What the map shows with [camera] on [view]: the camera's target in the middle of it. */
    private class Projection(camera: CameraPosition, view: View) : IProjectionDelegate by host(IProjectionDelegate::class.java) {
        val density = view.resources.displayMetrics.density.toDouble()
        val width = view.width.toDouble()
        val height = view.height.toDouble()
        private val scale = TILE * density * 2.0.pow(camera.zoom.toDouble())
        private val x0 = (camera.target.longitude + 180) / 360 * scale - width / 2
        private val y0 = (1 - mercator(camera.target.latitude)) * scale - height / 2

        fun toScreen(at: LatLng) = Point(((at.longitude + 180) / 360 * scale - x0).toInt(), ((1 - mercator(at.latitude)) * scale - y0).toInt())
        fun fromScreen(x: Float, y: Float) = LatLng(
            Math.toDegrees(atan(sinh(PI * (1 - 2 * (y + y0) / scale)))), (x + x0) / scale * 360 - 180
        )

        override fun toScreenLocation(at: LatLng): IObjectWrapper = ObjectWrapper.wrap(toScreen(at))
        override fun fromScreenLocation(point: IObjectWrapper) = ObjectWrapper.unwrap<Point>(point).let { fromScreen(it.x.toFloat(), it.y.toFloat()) }
        override fun getVisibleRegion(): VisibleRegion {
            val (w, h) = width.toFloat() to height.toFloat()
            return VisibleRegion(fromScreen(0f, h), fromScreen(w, h), fromScreen(0f, 0f), fromScreen(w, 0f), LatLngBounds(fromScreen(0f, h), fromScreen(w, 0f)))
        }
    }
}
