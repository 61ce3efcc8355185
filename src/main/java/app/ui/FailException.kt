package app.ui

/**
 * Thrown by [fail] where a code path must never be reached.
 */
class FailException : RuntimeException()
