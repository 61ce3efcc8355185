package norlator.mobile.wub.de.apothekeelixier.ui.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import theme.Themer
import javax.inject.Inject

/**
 * Base of the app's dialogs: inflates [layoutId] (when it is not 0), is injected by dagger-android
 * when it is attached and dismisses the alert dialogs it registered when its view is destroyed.
 */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int = 0) : DialogFragment(layoutId),
    HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var themer: Themer

    /**
     * Alert dialogs registered here are dismissed together with the fragment's view in
     * onDestroyView.
     */
    val dialogRegistry = DialogManager()

    /** The [themer], by the other names the dialogs use for it. */
    fun themer(): Themer = themer

    val viewStyler: Themer
        get() = themer

    fun viewStyler(): Themer = themer

    fun textStyler(): Themer = themer

    fun buttonStyler(): Themer = themer

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the fields are set before any later fragment callback
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lets child fragments be injected through this dialog's injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onDestroyView() {
        dialogRegistry.dismissAll()
        super.onDestroyView()
    }
}
