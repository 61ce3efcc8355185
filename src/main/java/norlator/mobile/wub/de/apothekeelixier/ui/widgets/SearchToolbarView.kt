/*
 * Switches a toolbar area between a collapsed state showing only a search icon and an expanded
 * state showing a text field with a cancel icon. Icon clicks and typed text all go through
 * expand() or collapse(), which share one setSearchActive path that toggles visibility, focus and
 * the keyboard. Every text change also flows from the field's TextWatcher into a PublishProcessor
 * exposed as an Observable, so a subscriber sees only changes made after it subscribes.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromView
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.commons.showKeyboardFromView
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

/**
 * A Toolbar compatible View that shows either a search icon or an editfield with a cancel icon.
 */
class SearchToolbarView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private val textUpdates : PublishProcessor<CharSequence> = PublishProcessor.create()

	init {
		LayoutInflater.from(context).inflate(R.layout.toolbar_search_view, this)

		findViewById<ImageView>(ViewIds.iconSearch).setOnClickListener { onSearchClick(it) }
		findViewById<ImageView>(ViewIds.iconCancel).setOnClickListener { onCancelClick(it) }
		findViewById<EditText>(ViewIds.inputText).addTextChangedListener( object : TextWatcher{
			override fun afterTextChanged(s: Editable?) {}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
				textUpdates.onNext(text)
				// Any non-empty edit forces the expanded state. The empty text emitted when
				// collapse() clears the field fails this check, so clearing does not expand the
				// view again.
				if(!TextUtils.isEmpty(text.toString())) expand()
			}

		})
	}

	private var searchActive : Boolean = false

	private fun onSearchClick(view: View){
		expand()
	}

	private fun onCancelClick(view: View){
		collapse()
	}

	private fun setSearchActive(flgShow:Boolean){
		// Repeated expand calls, such as one per keystroke, return here without asking again for
		// focus or the keyboard; collapse always runs in full.
		if(flgShow && searchActive) return
		searchActive = flgShow
		findViewById<View>(ViewIds.inputText).setVisibleOrGone(flgShow)
		findViewById<View>(ViewIds.iconCancel).setVisibleOrGone(flgShow)
		findViewById<View>(ViewIds.iconSearch).setVisibleOrGone(!flgShow)

		if(flgShow) {
			findViewById<EditText>(ViewIds.inputText).requestFocus()
			showKeyboardFromView(findViewById<View>(ViewIds.inputText))
		}else{
			hideKeyboardFromView()
			// Clearing the field fires onTextChanged, so subscribers receive an empty text on
			// every collapse.
			findViewById<EditText>(ViewIds.inputText).setText("")
		}
	}

	fun collapse(){
		this.setSearchActive(false)
	}

	fun expand() {
		this.setSearchActive(true)
	}

	fun observeTextUpdates() : Observable<CharSequence>{
		return textUpdates.toObservable()
	}
}
