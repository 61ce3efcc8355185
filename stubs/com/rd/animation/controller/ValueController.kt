// Stand-in for com.rd.animation.controller.ValueController (PageIndicatorView library, not served by the registry; the tree holds the rest of a copy).
package com.rd.animation.controller

import com.rd.animation.data.Value

/** Home of [UpdateListener], through which the indicator animators report their values. */
class ValueController {

    interface UpdateListener {
        fun onValueUpdated(value: Value?)
    }
}
