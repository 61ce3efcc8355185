/*
 * Models a three-valued overlap flag; converting a boolean yields only ENABLED or DISABLED, never
 * NOT_CALCULATED.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

/**
 * Tri-state flag: [ENABLED], [DISABLED] or [NOT_CALCULATED].
 */
internal enum class OverlapState {
    ENABLED,
    DISABLED,
    NOT_CALCULATED;

    companion object StateFactory {
        fun fromBoolean(state: Boolean): OverlapState = if (state) ENABLED else DISABLED
    }
}
