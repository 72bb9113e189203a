/*
 * Builds the not-eligible loan screen as one top-aligned column: an error animation, the
 * response's error title and message, and a primary button. The button label includes the
 * outstanding amount, formatted for the current locale, when the response carries one. Otherwise
 * it uses a generic dues label. A click runs LoanAmountLambda with 1, onAction and the response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.NotEligibleResponse
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import java.util.Locale
import java.util.concurrent.CancellationException

class LoanNotEligibleScreenContent(
    private val notEligibleResponse: NotEligibleResponse,
    private val onAction: (Int?) -> Unit
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // The caller's padding values are applied first, and the extra 40dp top gap is added
        // inside them.
        Column(
            modifier = Modifier.padding(values).padding(top = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            errorLottie(
                modifier = Modifier.height(160.dp).width(160.dp),
            )

            // A null error or a null title shows empty text rather than hiding the row.
            Text(
                text = notEligibleResponse.error?.title ?: "",
                modifier = Modifier.padding(top = 16.dp),
                color = hintColor(),
                style = MaterialTheme.typography.textXlBold
            )

            // The message fills the width with 28dp side padding, so centered text wraps inside
            // that margin.
            Text(
                text = notEligibleResponse.error?.message ?: "",
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 28.dp),
                color = rowColor(),
                style = MaterialTheme.typography.textMdMedium,
                textAlign = TextAlign.Center
            )

            // With a null error or a null outstanding amount, the let block is skipped and the
            // label falls back to update_dues.
            PrimaryCta(
                text = notEligibleResponse.error?.outstandingAmount?.let { value ->
                    // Formatting failures are logged and fall back to the raw value
                    val formatted = try {
                        // A Float gets one decimal place, so 12.34f becomes "12.3". Any other
                        // value goes through %d, which only accepts integral types; anything else
                        // throws and is caught below. A null LocaleProvider instance also throws
                        // here and is caught the same way.
                        when (value) {
                            is Float -> String.format(
                                Locale(LocaleProvider.instance!!.getLocale()),
                                "%.1f",
                                value
                            )

                            else -> String.format(
                                Locale(LocaleProvider.instance!!.getLocale()),
                                "%d",
                                value
                            )
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the general catch does not absorb it.
                        if (e is CancellationException) throw e
                        // Other failures are only logged under a fixed tag.
                        Logger.t("SAFELY_HANDLED").d(e)
                        // Null marks the failure, so the raw value.toString() is used instead.
                        null
                    }
                    // The formatted text, for example "12.3", fills the update_dues_with_value
                    // placeholder.
                    stringResource(
                        R.string.update_dues_with_value,
                        formatted ?: value.toString()
                    )
                } ?: stringResource(R.string.update_dues),
                modifier = Modifier.fillMaxWidth().padding(top = 40.dp).padding(horizontal = 41.dp),
                onClick = remember(onAction, notEligibleResponse) {
                    { LoanAmountLambda(1, onAction, notEligibleResponse).invoke() }
                }
            )
        }
    }
}
