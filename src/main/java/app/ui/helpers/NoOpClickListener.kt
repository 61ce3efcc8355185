package app.ui.helpers

import android.content.DialogInterface

/**
 * Default negative-button handler; the dialog still closes on click.
 */
internal object NoOpClickListener : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        // do not do anything here
    }

}
