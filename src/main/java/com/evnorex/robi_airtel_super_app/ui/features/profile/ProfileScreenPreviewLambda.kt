/*
 * Preview content rendering ProfileScreen at full available size with a sample profile that sets
 * only the msisdn and name fields.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse

internal val ProfileScreenPreviewLambda: @Composable () -> Unit = {
    ProfileScreen(
        ProfileResponse(msisdn = "018888888888", name = "John Doe"),
        Modifier.fillMaxSize()
    )
}
