/*
 * Reports AppPaths.isAvo as the universal-app flag, both directly and when invoked as a function.
 */
package di.services

import app.torvania.support.AppPaths
import javax.inject.Inject

class IsAppUniversalUseCase @Inject constructor() : () -> Boolean {
    override fun invoke(): Boolean {
        return isUniversal()
    }

    fun isUniversal(): Boolean {
        return AppPaths.isAvo
    }
}
