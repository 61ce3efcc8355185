/*
 * Shows a small dialog that plays a one-shot Lottie animation above a text message and closes when
 * its cancel button is tapped. newInstance packs the animation type and the string resource into
 * the fragment arguments. onViewCreated reads them back through delegated properties, so the
 * fragment needs to be built with newInstance for those properties to have values.
 */
package app.dialog.action

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import com.airbnb.lottie.LottieAnimationView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment

class ActionDialogFragment : BaseDialogFragment(R.layout.dialog_action) {

    /**
     * Each constant carries the raw Lottie resource that onViewCreated loads into the animation
     * view.
     */
    enum class AnimationType(@RawRes val lottieFile: Int) {
        TICK(R.raw.lottie_tick),
        BASKET(R.raw.lottie_basket),
        BELL(R.raw.lottie_bell),
        LOCK(R.raw.lottie_tick);
    }

    private val animationType by optionalFragmentArgument<AnimationType>(KEY_ANIMATION_TYPE)
    private val message by optionalFragmentArgument<Int>(KEY_MSG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<LottieAnimationView>(ViewIds.lottie_icon)
            .setAnimation(animationType.lottieFile)
        // A repeatCount of 0 plays the animation once, and a speed of 0.5 runs it at half its
        // authored speed.
        view.findViewById<LottieAnimationView>(ViewIds.lottie_icon)
            .repeatCount = 0
        view.findViewById<LottieAnimationView>(ViewIds.lottie_icon)
            .speed = 0.5f
        view.findViewById<TextView>(ViewIds.tv_msg)
            .setText(message)

        // dismissAllowingStateLoss still closes the dialog after the host's state was saved, where
        // dismiss would throw.
        view.findViewById<View>(ViewIds.btn_cancel)
            .setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background before the layout is inflated, so only the layout's own
        // shapes show around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        private const val KEY_ANIMATION_TYPE = "KEY_ANIMATION_TYPE"
        private const val KEY_MSG = "KEY_MSG"

        fun newInstance(animationType: AnimationType, @StringRes msg: Int) =
                ActionDialogFragment().putArguments(
                        KEY_ANIMATION_TYPE to animationType,
                        KEY_MSG to msg
                )
    }
}
