/*
 * Shows a full-screen too-many-attempts message: an error animation, a title and a message taken
 * from the CommonError with string-resource fallbacks, and an outlined button wired to onRetry.
 * The items are centered horizontally, grouped in the vertical middle, and spaced 16 dp apart.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.login_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

/**
 * The error argument is required and feeds both texts. onRetry defaults to a no-op, so callers
 * that omit it get a button whose click does nothing.
 */
@Composable
fun TooManyAttempts(
    modifier: Modifier = Modifier,
    error: CommonError.Error,
    onRetry: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 44.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        // In inspection mode, a static drawable of the same 160 dp size is drawn instead of the
        // Lottie animation.
        if (!isInspectionMode()) {
            errorLottie(
                Modifier.size(160.dp)
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.too_many_request),
                contentDescription = null,
                modifier = Modifier.size(160.dp),
            )
        }

        // Only a null title falls back to the try-again-later string; an empty title is shown as
        // is.
        Text(
            text = error.title ?: stringResource(R.string.try_again_later),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleLarge,
            color = hintColor(),
            textAlign = TextAlign.Center
        )

        // The same null-only fallback applies to the message, using the too-many-requests
        // description.
        Text(
            text = error.message ?: stringResource(R.string.too_many_request_desc),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.textSmLight,
            color = rowColor(),
            textAlign = TextAlign.Center,
        )

        // Because the column also adds 16 dp around each item, the gap between the message and the
        // button totals 16 + 48 + 16 = 80 dp.
        Spacer(modifier = Modifier.height(48.dp))

        // fillMaxSize(0.7f) asks for 70% of both the width and the height the column offers this
        // child, not only the width.
        OutlinedButton(
            onClick = onRetry,
            modifier = Modifier.fillMaxSize(0.7f),
            border = BorderStroke(1.dp, colorResource(id = R.color.disable_btn_bg_color)),
        ) {

        }
    }
}
