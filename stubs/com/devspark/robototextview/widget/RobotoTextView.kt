// Stand-in for com.devspark.robototextview.widget.RobotoTextView (robototextview library, whose served build needs the old support library), on AndroidX.
package com.devspark.robototextview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text view for Roboto text; the typeface is set with [com.devspark.robototextview.RobotoTypefaces.setUpTypeface]. */
class RobotoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
