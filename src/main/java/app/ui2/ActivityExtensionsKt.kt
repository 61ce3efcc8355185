/*
 * Runs a lambda on a BaseActivity only while isAttached() is true; otherwise the lambda is skipped
 * without notice.
 */
package app.ui2

import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

fun runIfAttached(activity: BaseActivity, function: BaseActivity.() -> Unit) {
    activity.invokeIfAttached(function)
}

/**
 * Without JvmName, this extension and the top-level runIfAttached would compile to the same JVM
 * signature.
 */
@JvmName("runIfAttachedTo")
fun BaseActivity.runIfAttached(function: BaseActivity.() -> Unit) = runIfAttached(this, function)

private fun <T : BaseActivity> T.invokeIfAttached(lambda: T.() -> Unit) {
    if (isAttached()) {
        lambda(this)
    }
}
