package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import app.torvania.support.AppPaths
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone

/**
 * This fragment displays an 'App Splash Screen' as a non-dismissable dialog, so that the user cannot
 * cancel/dimiss the dialog even by clicking the BACK key.
 *
 * The only way to dismiss this dialog is by programmatic code.
 */
class SplashScreenDialogFragment : BaseDialogFragment2(R.layout.splash_screen_dialog_fragment) {

    /**
     * Shows the logo container and picks the logo matching the current app variant.
     */
    private fun updateLogo() {
        // The logo container is made visible on every start, before the image is chosen.
        requireView().findViewById<FrameLayout>(ViewIds.splash_frame_layout_logo).visibility = View.VISIBLE
        val iv = requireView().findViewById<ImageView>(ViewIds.splash_image_view_default_logo)
        // isAvo chooses the logo drawable and whether the text image is shown. For any other
        // variant the text image is gone.
        AppPaths.let { paths ->
            val imageResId = when {
                paths.isAvo -> {
                    R.drawable.ic_logo_vert
                }

                else -> {
                    R.drawable.ic_logo_iavo
                }
            }
            iv.setImageResource(imageResId)
            val ivAvo = requireView().findViewById<ImageView>(ViewIds.splash_image_view_default_logo_text)
            ivAvo.setVisibleOrGone(paths.isAvo)
        }
    }

    /**
     * Shows the dialog in full screen with a transparent background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog, which builds the dialog with it.
        setDialogStyle(R.style.SplashDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        // The !! throws if the dialog has no window.
        dialog.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This will remove the dim effect:
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // MATCH_PARENT on both axes makes the dialog cover the whole screen.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return dialog
    }

    /**
     * Makes the dialog non-cancelable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set on both the dialog and the fragment, so neither the back key nor an outside
        // tap closes the splash.
        dialog?.setCancelable(false)

        isCancelable = false
    }

    /**
     * updateLogo runs here, after the view exists, so requireView() succeeds. It runs again on
     * every restart.
     */
    override fun onStart() {
        super.onStart()
        updateLogo()
    }

    companion object {
        @JvmStatic
        fun newInstance() = SplashScreenDialogFragment()
    }
}
