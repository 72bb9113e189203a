package com.evnorex.robi_airtel_super_app.ui.components.otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

// Content of the outlined button on the too many attempts screen
internal val TooManyAttemptsOutlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.too_many_attempts_go_back))
}
