/*
 * Contract with one method taking a Boolean flag; implementers decide what it does.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

interface SupportForceOverlappingRendering {
    fun supportForceHasOverlappingRendering(value: Boolean)
}
