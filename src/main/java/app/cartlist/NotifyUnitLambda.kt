/*
 * Signals observers that a new cart was created, ignoring the argument.
 */
package app.cartlist

internal class NotifyUnitLambda(val target : CartListViewModel) : Function1<Any?,Unit> {
	override fun invoke(value: Any?) {
		target.getNewCartCreated().setValue(Unit)
	}
}
