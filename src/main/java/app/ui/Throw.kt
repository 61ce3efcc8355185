package app.ui

/**
 * Always throws [FailException]; usable wherever a value of any type is expected.
 */
fun fail(): Nothing = throw FailException()
