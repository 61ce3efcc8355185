/*
 * A function object with no arguments that can be injected and returns false on every call.
 */
package app.streams

import javax.inject.Inject

class AlwaysFalseProvider @Inject constructor() : (() -> Boolean) {

  override fun invoke(): Boolean = false
}
