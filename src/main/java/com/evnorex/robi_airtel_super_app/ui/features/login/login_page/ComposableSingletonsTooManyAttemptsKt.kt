/*
 * Keeps a RowScope composable lambda that shows the guest-user-login string as Text, for any slot
 * that takes row content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.login_page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

val LambdaItem_0: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.guest_user_login))
}
