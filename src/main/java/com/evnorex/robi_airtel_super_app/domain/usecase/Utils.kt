package com.evnorex.robi_airtel_super_app.domain.usecase

/**
 * Whitespace-only strings count as blank; result runs only when needed.
 */
fun String?.orElseIfBlank(result: () -> String): String {
    return if (this.isNullOrBlank()) result() else this
}

/** [value] unless it is null or empty, else what [fallback] gives (the first error message of two fields). */
inline fun ifNullOrEmpty(value: String?, fallback: () -> String?): String? =
    if (value.isNullOrEmpty()) fallback() else value
