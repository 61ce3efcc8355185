package norlator.mobile.wub.de.apothekeelixier.ui.commons

import androidx.viewpager.widget.ViewPager
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import javax.inject.Inject

/**
 * Selects one of multiple [options].
 * This class gets tied to a ViewPager and passes a current option through [optionSubject] for each pager state.
 * When rebinding a ViewPager, [setPendingOption] can be called to set a state before [setOptions] is called.
 *
 * @param T the type of options to select from.
 */
@ActivityScope
class OptionSelector<T> @Inject constructor() : ViewPager.SimpleOnPageChangeListener() {
    /**
     * Replays the latest option to new subscribers, so observeIsSelected reports the current state
     * at once; it stays empty and currentOption null until setOptions runs.
     */
    private val optionSubject = io.reactivex.processors.BehaviorProcessor.create<T>()
    private var options: List<T> = listOf()
    private var pendingOption: T? = null

    /**
     * Contains the current option of this selector.
     */
    val currentOption: T? get() = optionSubject.getValue()

    /**
     * Returns an observable for a specific [option] that emits whether the option is selected or not.
     * Distinct values.
     *
     * @param option observed option.
     * @return observable supplying whether the [option] is currently selected.
     */
    fun observeIsSelected(option: T): io.reactivex.Observable<Boolean> =
            optionSubject.toObservable().distinctUntilChanged().map { it == option }

    /**
     * Takes the [pendingOption] and sets it to null, if there was any pending option.
     *
     * @return the pending option, if it was set.
     */
    private fun takePendingOption(): T? {
        val option = pendingOption
        if (option != null) {
            pendingOption = null
        }

        return option
    }

    /**
     * Sets an option that is used as the currently selected option when the options are set.
     *
     * @param state pending option.
     */
    fun setPendingOption(state: T?) {
        pendingOption = state
    }

    /**
     * Sets the selectable [options] of the pager.
     *
     * @see currentOption
     * @param optionList selectable options.
     */
    fun setOptions(initialOption: T, optionList: List<T>, restoreState: Boolean = true) {
        this.options = optionList
        var initialOption = initialOption
        // The pending option is consumed even when restoreState is false, so it cannot carry over
        // into a later setOptions call.
        takePendingOption()
            .takeIf { restoreState }
            ?.let {
                initialOption = it
            }
        optionSubject.offer(initialOption)
    }

    override fun onPageSelected(position: Int) {
        // Position indexes the list from setOptions, so pager pages must follow that order; a
        // position past the list end throws.
        optionSubject.offer(options[position])
    }
}
