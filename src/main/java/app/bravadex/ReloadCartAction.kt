/*
 * Asks the fragment to confirm a reload and passes it a new RenewCartAction to run.
 */
package app.bravadex

internal class ReloadCartAction(private val fragment: CartContentsFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.confirmReload(RenewCartAction(fragment))
    }
}
