/*
 * Turns the fragment lifecycle into one boolean signal: resuming a MelreRelDetailsFragment passes
 * false to callback, stopping one passes true, and every other fragment is ignored.
 */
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

  /**
   * Starts as the shared no-op, so events before assignment are dropped; assigning defaultCallback
   * again stops delivery.
   */
  var callback : (Boolean) -> Unit = DEFAULT_CALLBACK

  override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
    super.onFragmentResumed(fm, f)
    when (f) {
      is MelreRelDetailsFragment -> {
        callback(false)
      }
      else -> {
      }
    }
  }

  override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
    super.onFragmentStopped(fm, f)
    when (f) {
      is MelreRelDetailsFragment -> {
        callback(true)
      }
      else -> {
      }
    }
  }
}
