/*
 * Models the four states of a loaded value; Error keeps the exception and an optional suspend
 * retry action.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

sealed class CommonState<out T> {
    /**
     * Typed as Nothing, so with the covariant T this single object serves as any CommonState<T>.
     */
    data object Idle : CommonState<Nothing>()

    data class Success<out T>(val  data: T): CommonState<T>()

    data object Fetching : CommonState<Nothing>()

    data class Error<out T>(val exception: Exception, val onRetry: (suspend () -> Any?)?):
        CommonState<T>()
}
