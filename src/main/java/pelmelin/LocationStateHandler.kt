/*
 * Picks one of three callbacks from a pair of provider and permission flags and runs it; the class
 * can be passed wherever a function of that pair is expected.
 */
package pelmelin

/**
 * Runs the callback that fits the current location provider and permission state.
 */
internal class LocationStateHandler(
    private val onLocationReady: () -> Unit,
    private val onProvidersDisabled: () -> Unit,
    private val onPermissionDenied: () -> Unit,
) : (Pair<Boolean, Boolean>) -> Unit {

    fun handleProviderState(pair: Pair<Boolean, Boolean>) {
        val hasProvidersEnabled = pair.first
        val hasLocationPermission = pair.second

        // The provider check comes first, so (false, true) runs onProvidersDisabled, (true, true)
        // runs onLocationReady and (true, false) runs onPermissionDenied.
        val action = when {
            !hasProvidersEnabled -> onProvidersDisabled
            hasLocationPermission -> onLocationReady
            else -> onPermissionDenied
        }

        action.invoke()
    }

    /**
     * Delegates to handleProviderState.
     */
    override fun invoke(pair: Pair<Boolean, Boolean>) {
        handleProviderState(pair)
    }
}
