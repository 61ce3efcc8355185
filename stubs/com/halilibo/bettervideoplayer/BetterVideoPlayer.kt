// Stand-in for com.halilibo.bettervideoplayer.BetterVideoPlayer (BetterVideoPlayer library, not served by the registry); the app only names it as the source of BetterVideoCallback events.
package com.halilibo.bettervideoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Video player view whose events go to a [BetterVideoCallback]. */
class BetterVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
