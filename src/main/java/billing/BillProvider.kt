package billing

/** A utility whose bills can be paid with RobiCash; name is shown and sent (lower-cased) as the bill type. */
data class BillProvider(
    val name: String,
    val isAvailable: Boolean
)
