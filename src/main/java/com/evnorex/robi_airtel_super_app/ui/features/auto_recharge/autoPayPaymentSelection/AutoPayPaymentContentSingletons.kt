/*
 * Holds fixed composable lambdas for the auto-pay payment content: two sample renderings of
 * AutoPayPaymentContent that share the same phone, frequency, day and amount values, and a label
 * for an edit text button. Because they are vals in an object, each lambda is built once and every
 * caller gets the same instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold

/**
 * The two samples differ only in isLoading, and saveSelected is true in both. textButtonLabel has
 * a RowScope receiver so it can be passed as the content slot of a button.
 */
object AutoPayPaymentContentSingletons {
    // Sample content with the last flag switched on
    val previewContentChecked: @Composable () -> Unit = {
        AutoPayPaymentContent(
            phoneNumber = "01800000000",
            frequencyName = "When Balance goes below",
            dayOfAutoPay = "\u09f3 20",
            amount = "79",
            saveSelected = true,
            isLoading = true
        )
    }

    // Sample content with the last flag switched off
    val previewContentUnchecked: @Composable () -> Unit = {
        AutoPayPaymentContent(
            phoneNumber = "01800000000",
            frequencyName = "When Balance goes below",
            dayOfAutoPay = "\u09f3 20",
            amount = "79",
            saveSelected = true,
            isLoading = false
        )
    }

    // Label of the text button
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.edit),
            color = Color(0xFFFF4A50),
            style = MaterialTheme.typography.textXsBold
        )
    }
}
