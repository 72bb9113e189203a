/*
 * Shows the guest home logo drawable at a fixed 94 by 24 dp, applied after any modifier the caller
 * passes.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.login.guest_home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

@Composable
fun GuestHomeLogo(modifier: Modifier = Modifier) {
    // A null contentDescription makes accessibility services treat the logo as decorative and skip
    // it.
    Image(
        painter = painterResource(R.drawable.ic_robi_home_logo),
        contentDescription = null,
        modifier = modifier.size(width = 94.dp, height = 24.dp)
    )
}
