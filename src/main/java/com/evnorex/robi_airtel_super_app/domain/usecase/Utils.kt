package com.evnorex.robi_airtel_super_app.domain.usecase

/**
 * Whitespace-only strings count as blank; result runs only when needed.
 */
fun String?.orElseIfBlank(result: () -> String): String {
    return if (this.isNullOrBlank()) result() else this
}
