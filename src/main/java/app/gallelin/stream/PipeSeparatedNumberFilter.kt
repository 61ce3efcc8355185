/*
 * Splits a pipe-separated string and keeps only tokens of six to eight digits; for example
 * "1234567|ab|123" yields ["1234567"].
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import javax.inject.Inject

/**
 * Filters numeric PZNs out of a pipe (|) separated list
 */
class PipeSeparatedNumberFilter @Inject constructor() : IoMainSingle<List<String>, String> {
    override fun unscheduledStream(param: String) = Single.fromCallable {
        // Empty tokens from doubled or trailing pipes fail the length check and are dropped.
        param.split("|").filter { pzn ->
            pzn.length in (PZN_MIN_LENGTH..PZN_MAX_LENGTH) && pzn.all(Char::isDigit)
        }
    }

    companion object {
        private const val PZN_MIN_LENGTH = 6
        private const val PZN_MAX_LENGTH = 8
    }
}
