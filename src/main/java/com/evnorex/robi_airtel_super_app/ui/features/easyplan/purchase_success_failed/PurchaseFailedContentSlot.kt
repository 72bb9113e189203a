/*
 * Wraps PurchaseFailedContent in an invokable object that fixes the error type when built, so
 * callers pass only title and message when composing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType

internal class PurchaseFailedContentSlot(
    private val errorType: ErrorType
) {
    @Composable
    operator fun invoke(
        title: String,
        message: String
    ) {
        // The message argument becomes the subtitle.
        PurchaseFailedContent(
            errorType = errorType,
            title = title,
            subtitle = message
        )
    }
}
