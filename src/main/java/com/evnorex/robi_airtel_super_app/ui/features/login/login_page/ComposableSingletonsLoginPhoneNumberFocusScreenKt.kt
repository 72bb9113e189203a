/*
 * Keeps a single composable lambda that draws a full-width TopAppBar titled with the
 * enter-your-phone-number string resource.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.login_page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@JvmField
val `lambda-1`: @Composable () -> Unit = {
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.enter_your_phone_number)
    )
}
