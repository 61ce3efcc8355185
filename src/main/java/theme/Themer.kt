/*
 * Nothing is cached: every colouring reads the colour anew through accentColor, which asks the
 * home screen repository on each call. Many public methods are aliases for a few private tinting
 * functions. tint dispatches on the view's type, tintText falls back to tintBackground, and the
 * toolbar and menu methods use iconColor. A view themed before the pharmacy changes keeps the old
 * colour until it is themed again.
 */
package theme

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.CompoundButtonCompat
import app.homescreen.HomeScreenStyleRepository
import app.torvania.support.ParseUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.poovam.pinedittextfield.PinField
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.ui.customview.WubCollapsingToolbar
import javax.inject.Inject

/**
 * Colours dialogs and views with the colour of the current pharmacy (the `pharmacyColor` of its
 * home screen style), or with the app's primary widget colour when the pharmacy has none.
 */
class Themer @Inject constructor(
    @ForApplication private val context: Context,
    private val homeScreenStyleRepository: HomeScreenStyleRepository
) {

    /**
     * A null colour string falls back to widget_primary. A present string is passed to
     * ParseUtils.parseColor, and its result is used as it is.
     */
    fun accentColor(): Int =
        homeScreenStyleRepository.getOrLoadHomeScreen().pharmacyColorString
            ?.let { ParseUtils.parseColor(it) }
            ?: ContextCompat.getColor(context, R.color.widget_primary)

    /**
     * This is the same value as accentColor. Toolbars, menus and collapsing toolbars read it from
     * here.
     */
    fun iconColor(): Int = accentColor()

    /** The accent colour darkened, as the status bar shows it above a coloured toolbar. */
    val statusBarColor: Int
        get() = accentColor().let { color ->
            Color.argb(
                Color.alpha(color),
                (Color.red(color) * STATUS_BAR_SHADE).toInt(),
                (Color.green(color) * STATUS_BAR_SHADE).toInt(),
                (Color.blue(color) * STATUS_BAR_SHADE).toInt()
            )
        }

    // region dialogs
    /** Colours the buttons of the dialog; a dialog that is not shown yet gets them when it is shown. */
    fun themeDialog(dialog: AlertDialog) {
        // The buttons exist only once the dialog has been created and shown, so a dialog that is
        // not showing yet is tinted from its show listener. That listener replaces any show
        // listener set on the dialog before.
        if (dialog.isShowing) {
            tintDialogButtons(dialog)
        } else {
            dialog.setOnShowListener { tintDialogButtons(dialog) }
        }
    }

    /**
     * Same as themeDialog, as are apply, applyToDialog, applyDialogTheme and applyTheme below.
     */
    fun applyTo(dialog: AlertDialog) = themeDialog(dialog)

    fun apply(dialog: AlertDialog) = themeDialog(dialog)

    fun applyToDialog(dialog: AlertDialog) = themeDialog(dialog)

    fun applyDialogTheme(dialog: AlertDialog) = themeDialog(dialog)

    fun applyTheme(dialog: AlertDialog) = themeDialog(dialog)

    private fun tintDialogButtons(dialog: AlertDialog) {
        val accent = accentColor()
        // A button the dialog lacks comes back null and is skipped. For example, a dialog with
        // only a positive button tints just that one.
        arrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
            .forEach { dialog.getButton(it)?.setTextColor(accent) }
    }
    // endregion

    // region views by their type
    fun applyTo(vararg views: View?) = views.forEach { it?.let(::tint) }

    /**
     * applyTo, applyTheme, themeViews and applyStyle each run tint on every non-null view and skip
     * the nulls.
     */
    fun applyTheme(vararg views: View?) = views.forEach { it?.let(::tint) }

    fun themeViews(vararg views: View?) = views.forEach { it?.let(::tint) }

    fun applyStyle(vararg views: View?) = views.forEach { it?.let(::tint) }

    fun themeDrawerItems(view: View?) {
        view?.let(::tint)
    }

    /** Switches, check boxes and radio buttons get the colour on their button, text on the text, icons as filter, anything else as background tint. */
    private fun tint(view: View) {
        // The branches are checked in order. SwitchCompat is a CompoundButton and CompoundButton
        // is a TextView, so the more specific checks come first, and PinField is checked before
        // the TextView branch. Toolbar and TabLayout are not TextViews, so being placed later does
        // not hide them.
        when (view) {
            is SwitchCompat -> tintSwitch(view)
            is CompoundButton -> tintCompoundButton(view)
            is PinField -> tintPinField(view)
            is TextView -> tintText(view)
            is ImageView -> view.setColorFilter(accentColor())
            is Toolbar -> themeToolbar(view)
            is TabLayout -> themeTabLayout(view)
            else -> tintBackground(view)
        }
    }
    // endregion

    // region text and buttons
    fun tintViews(vararg views: View?) = views.forEach { it?.let(::tintText) }

    /**
     * Unlike applyTo, this goes straight to tintText, so a compound button gets its text coloured,
     * not its button.
     */
    fun applyTextViews(vararg views: View?) = views.forEach { it?.let(::tintText) }

    /**
     * Runs the type-dispatching tint, not tintText.
     */
    fun applyAccentColor(vararg views: View?) = views.forEach { it?.let(::tint) }

    fun applyTextStyle(view: View?) {
        view?.let(::tintText)
    }

    /**
     * themeTextButton, themeSecondaryButton, styleCancelButton and themeLinkText all colour the
     * text. A view that is not a TextView gets a background tint instead.
     */
    fun themeTextButton(view: View?) {
        view?.let(::tintText)
    }

    fun themeSecondaryButton(view: View?) {
        view?.let(::tintText)
    }

    fun styleCancelButton(view: View?) {
        view?.let(::tintText)
    }

    fun themeLinkText(view: View?) {
        view?.let(::tintText)
    }

    /**
     * The button helpers tint the background only, so the button's text keeps its own colour.
     */
    fun themeButton(view: View?) {
        view?.let(::tintBackground)
    }

    fun themeButtons(vararg views: View?) = views.forEach { it?.let(::tintBackground) }

    fun applyToButtons(vararg views: View?) = views.forEach { it?.let(::tintBackground) }

    fun styleActionButtons(vararg views: View?) = views.forEach { it?.let(::tintBackground) }

    fun tintBackgrounds(vararg views: View?) = views.forEach { it?.let(::tintBackground) }

    fun styleEmptyView(view: View?) {
        view?.let(::tintBackground)
    }

    fun applyToEmptyView(view: View?) {
        view?.let(::tintBackground)
    }

    /**
     * For example, an ImageView passed here gets a background tint rather than a colour filter.
     */
    private fun tintText(view: View) {
        (view as? TextView)?.setTextColor(accentColor()) ?: tintBackground(view)
    }

    private fun tintBackground(view: View) {
        // Only the tint of the existing background changes.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(accentColor()))
    }
    // endregion

    // region switches, check boxes, radio buttons
    fun themeSwitch(switch: SwitchCompat) = tintSwitch(switch)

    fun themeSwitches(vararg switches: SwitchCompat?) = switches.forEach { it?.let(::tintSwitch) }

    @JvmName("themeSwitchArray")
    fun themeSwitches(switches: Array<SwitchCompat>) = switches.forEach(::tintSwitch)

    fun tintSwitches(vararg switches: SwitchCompat?) = switches.forEach { it?.let(::tintSwitch) }

    /**
     * Takes any CompoundButton, so check boxes work here as well as radio buttons.
     */
    fun themeRadioButtons(buttons: Array<out CompoundButton>) = buttons.forEach(::tintCompoundButton)

    fun tintCompoundButtons(vararg buttons: CompoundButton?) = buttons.forEach { it?.let(::tintCompoundButton) }

    private fun tintSwitch(switch: SwitchCompat) {
        // A ColorStateList uses the first state set that matches. The empty set matches every
        // state, so it must stay last: checked gets the accent, and everything else gets grey.
        val checked = intArrayOf(android.R.attr.state_checked)
        val unchecked = intArrayOf()
        // The thumb and the track differ only when unchecked: the thumb is light grey and the
        // track is grey.
        switch.thumbTintList = ColorStateList(arrayOf(checked, unchecked), intArrayOf(accentColor(), Color.LTGRAY))
        switch.trackTintList = ColorStateList(arrayOf(checked, unchecked), intArrayOf(accentColor(), Color.GRAY))
    }

    private fun tintCompoundButton(button: CompoundButton) {
        CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(accentColor()))
    }
    // endregion

    // region pin fields and input fields
    fun stylePinField(pinField: PinField?) {
        pinField?.let(::tintPinField)
    }

    fun tintPinFields(vararg pinFields: PinField?) = pinFields.forEach { it?.let(::tintPinField) }

    private fun tintPinField(pinField: PinField) {
        // Only the highlight paint is set; the field's other colours stay as they are.
        pinField.highlightPaintColor = accentColor()
    }

    /** Colours the outline and the hint of the text input layouts inside [view]. */
    fun themeInputLayout(view: View) {
        // Recurses through view groups. TextInputLayout is a ViewGroup too, so it has to be
        // matched first, and its children are then not visited. Any other view is left unchanged.
        when (view) {
            is TextInputLayout -> {
                view.boxStrokeColor = accentColor()
                view.setHintTextColor(ColorStateList.valueOf(accentColor()))
            }
            is ViewGroup -> (0 until view.childCount).forEach { themeInputLayout(view.getChildAt(it)) }
        }
    }
    // endregion

    // region toolbars, tabs, menus
    /** Toolbar title, navigation icon and overflow icon get the icon colour. */
    fun themeToolbar(toolbar: Toolbar) {
        // Read once, so the title and the icons share one colour.
        val color = iconColor()
        toolbar.setTitleTextColor(color)
        // mutate() gives this toolbar its own drawable state, so the tint does not spread to other
        // users of the same drawable.
        toolbar.navigationIcon?.mutate()?.setTint(color)
        toolbar.overflowIcon?.mutate()?.setTint(color)
        // Only the menu items present at this moment are tinted; items added later are not.
        themeMenu(toolbar.menu)
    }

    fun applyToolbars(vararg toolbars: Toolbar?) = toolbars.forEach { it?.let(::themeToolbar) }

    fun tintToolbars(vararg toolbars: Toolbar?) = toolbars.forEach { it?.let(::themeToolbar) }

    /** The collapsed toolbar shows its title and icons in the icon colour. */
    fun themeCollapsingToolbar(collapsingToolbar: WubCollapsingToolbar) {
        collapsingToolbar.themerToolbarContentColor = iconColor()
        collapsingToolbar.baseTitleColor = iconColor()
    }

    fun applyToolbarTheme(collapsingToolbar: WubCollapsingToolbar) = themeCollapsingToolbar(collapsingToolbar)

    fun applyCollapsingStyle(collapsingToolbar: WubCollapsingToolbar) = themeCollapsingToolbar(collapsingToolbar)

    fun themeTabLayout(tabLayout: TabLayout) {
        tabLayout.setSelectedTabIndicatorColor(accentColor())
        // Keeps the current normal text colour, or grey when there is none, and uses the accent
        // for the selected tab.
        tabLayout.setTabTextColors(tabLayout.tabTextColors?.defaultColor ?: Color.GRAY, accentColor())
    }

    fun themeMenu(menu: Menu) {
        // One state list is shared by all items, and menu.size() is read at call time.
        val tint = ColorStateList.valueOf(iconColor())
        (0 until menu.size()).forEach { MenuItemCompat.setIconTintList(menu.getItem(it), tint) }
    }

    /**
     * Same as themeMenu, as is applyToMenu.
     */
    fun applyMenu(menu: Menu) = themeMenu(menu)

    fun applyToMenu(menu: Menu) = themeMenu(menu)

    fun themeFastScroller(fastScrollerView: FastScrollerView, thumbView: FastScrollerThumbView) {
        fastScrollerView.pressedTextColor = accentColor()
        thumbView.thumbColor = accentColor()
    }
    // endregion

    companion object {
        /**
         * Each RGB channel of the accent is multiplied by this and truncated, with alpha
         * unchanged. For example, a channel of 200 becomes 160 and 255 becomes 204.
         */
        private const val STATUS_BAR_SHADE = 0.8f
    }
}
