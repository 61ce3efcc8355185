/*
 * Callback that accepts a possibly null fragment and ignores it.
 */
package app.norveto

import androidx.fragment.app.Fragment

internal object NoOpFragmentCallback : (Fragment?) -> Unit {
  override fun invoke(fragment: Fragment?) {}
}
