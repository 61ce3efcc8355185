package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

/** Returns package information: either package amount and unit (if amount given) or package size and unit */
val Drug.packageInfo: String
    get() = "${details.packaging.quantity ?: ""} ${details.packaging.quantityUnit ?: ""}".takeIf { it.isNotBlank() } ?: "${packageSize ?: ""} $packageUnit".takeIf { it.isNotBlank() } ?: ""
