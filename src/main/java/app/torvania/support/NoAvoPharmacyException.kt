package app.torvania.support

/**
 * The chosen pharmacy is unknown to the server (it takes part in no app any more).
 */
class NoAvoPharmacyException(cause: Throwable) : Exception(cause)
