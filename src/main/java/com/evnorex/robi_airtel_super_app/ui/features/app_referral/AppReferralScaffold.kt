/*
 * Hosts the sample referral list as a Material 3 Scaffold's content, which passes it padding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

internal val scaffoldInstance: @Composable () -> Unit = {
    Scaffold(content = referralListInstance)
}
