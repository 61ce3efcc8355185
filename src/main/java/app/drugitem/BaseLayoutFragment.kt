/*
 * Base fragment that passes its layout resource to BaseFragment and, on phones only, sets the
 * activity's status bar color from themer during onCreate.
 */
package app.drugitem

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.ui.helpers.setStatusBarColor
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import javax.inject.Inject

abstract class BaseLayoutFragment(@LayoutRes private val layoutResId: Int = -1) : BaseFragment(layoutResId) {

    /**
     * Must be injected before onCreate reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deviceType: DeviceType

    abstract fun setUpViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let { activity ->
            if (deviceType == DeviceType.PHONE) {
                activity.setStatusBarColor(themer.statusBarColor)
            }
        }
    }
}
