/*
 * Renders RoamingBarredState inside MaterialTheme with a default-constructed RoamingBarredStatus,
 * so the IDE preview can draw the barred-roaming screen without real data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingBarredStatus

@Preview
@Composable
private fun RoamingBarredStatePrev() {
    MaterialTheme {
        RoamingBarredState(
            modifier = Modifier,
            barredStatus = RoamingBarredStatus(),
        )
    }
}
