/*
 * Wraps a nullable callback as a function that skips null.
 */
package com.evnorex.robi_airtel_super_app.ui.components

internal class DismissRequestAction(
    private val onDismiss: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onDismiss?.invoke()
    }
}
