package app.melrerel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import dalrezo.MelreRelDetailsFragment

class FragmentStateCallbacks @Inject constructor() :
  FragmentManager.FragmentLifecycleCallbacks() {

  companion object {
    private val DEFAULT_CALLBACK: (Boolean) -> Unit = { _ -> }
    val defaultCallback: (Boolean) -> Unit get() = DEFAULT_CALLBACK
  }

  var callback : (Boolean) -> Unit = DEFAULT_CALLBACK

  override fun i(fm: FragmentManager, f: Fragment) {
    super.i(fm, f)
    when (f) {
      is MelreRelDetailsFragment -> {
        callback(false)
      }
      else -> {
      }
    }
  }

  override fun l(fm: FragmentManager, f: Fragment) {
    super.l(fm, f)
    when (f) {
      is MelreRelDetailsFragment -> {
        callback(true)
      }
      else -> {
      }
    }
  }
}
