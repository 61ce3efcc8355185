// Stand-in for jp.wasabeef.recyclerview.animators.SlideInRightAnimator (recyclerview-animators library, not served by the registry).
package jp.wasabeef.recyclerview.animators

import androidx.recyclerview.widget.DefaultItemAnimator

/** Item animator that animates added and removed rows, with the add/remove durations set by its users. */
open class SlideInRightAnimator : DefaultItemAnimator()
