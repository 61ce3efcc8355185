package app.restore

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.JvmStatic

class SavedStateController private constructor(private val owner: SavedStateRegistryOwner) {

    private var restored: Boolean = false
    private val controller = SavedStateRegistryController.create(owner)
    private val _savedStateRegistry: SavedStateRegistry
        get() = controller.savedStateRegistry

    val savedStateRegistry: SavedStateRegistry
        get() = _savedStateRegistry

    /**
     * Attaches a [Recreator] and the registry to the owner's lifecycle.
     * Only allowed while the lifecycle is still [Lifecycle.State.INITIALIZED].
     */
    @MainThread
    fun performAttach() {
        val lifecycle = owner.lifecycle
        if (lifecycle.getCurrentState() !== Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }

        controller.performAttach()
        // Marks the registry as attached, so performRestore does not attach it a second time.
        restored = true
    }

    /**
     * Restore previously saved state. This method must be called before the associated
     * Lifecycle reaches the [Lifecycle.State.STARTED] state.
     *
     * @param savedState the previously saved state, maybe null
     */
    @MainThread
    fun performRestore(savedState: Bundle?) {
        // Attaches here if no one called performAttach, which throws unless the lifecycle is still
        // INITIALIZED.
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is allowed only while the lifecycle is below STARTED, i.e. INITIALIZED or
        // CREATED.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState())
        }

        // A null bundle is passed on unchanged.
        controller.performRestore(savedState)
    }

    /**
     * A method that should be called during on saving state to get Bundle with all
     * saved values in saved state registry.
     * @param outBundle the bundle that receives the saved values
     */
    @MainThread
    fun performSave(outBundle: Bundle) {
        _savedStateRegistry.performSave(outBundle)
    }


    companion object {

        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }

}
