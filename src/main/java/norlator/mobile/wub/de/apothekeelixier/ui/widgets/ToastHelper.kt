/*
 * Builds Toast objects that use the custom_toast layout, from either a string resource or a ready
 * CharSequence, with Toast.LENGTH_LONG as the default duration. The resource variant resolves the
 * string and passes it to makeToast. Neither method calls show(), so callers must call it.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import de.wortundbildverlag.mobil.torvania.R

/**
 * Factory class to render custom toast with torvaniaNorlator styles
 */
class ToastHelper {

  companion object {
    fun getDefaultDuration() = Toast.LENGTH_LONG

     fun makeToastFromResource(
      ctx: Context,
      @StringRes text: Int,
      duration: Int = getDefaultDuration()
    ): Toast {
       val msg = ctx.getString(text)
       return makeToast(ctx, msg, duration)
    }

    @SuppressLint("InflateParams")
    fun makeToast(
      ctx: Context,
      text: CharSequence,
      duration: Int = getDefaultDuration()
    ): Toast {
      // A toast view has no parent to attach to, which is why null is passed and the lint warning
      // is suppressed.
      val v = LayoutInflater.from(ctx).inflate(R.layout.custom_toast, null, false)
      val toast = Toast(ctx).apply {
        this.duration = duration
      }
      v.findViewById<TextView>(ViewIds.toastText).apply {
        setText(text)
      }
      toast.view = v
      return toast
    }
  }


}
