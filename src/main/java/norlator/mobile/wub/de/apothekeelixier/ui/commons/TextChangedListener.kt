package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.text.Editable
import android.text.TextWatcher

/**
 * [TextWatcher] that only reacts after a change, by calling [onTextChanged] with the new text.
 */
open class TextChangedListener(private val onTextChanged: (Editable?) -> Unit = {}) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Called once the Editable holds the new text; changing it here calls the watcher again.
        onTextChanged(s)
    }
}
