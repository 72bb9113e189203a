/*
 * Supplies the post code label text, styled with the theme's item label style, as a reusable
 * lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R

/**
 * BillingAddressPromptContentSingletons exposes this same lambda as promptContentLambda.
 */
internal val BillingAddressPromptTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.txt_post_code),
        style = ThemeTextRoles.itemLabelStyle(MaterialTheme, currentComposer),
    )
}
