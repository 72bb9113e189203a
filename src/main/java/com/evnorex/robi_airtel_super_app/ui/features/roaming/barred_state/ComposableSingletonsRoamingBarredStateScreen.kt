/*
 * Keeps the composable lambdas for the roaming barred-state screen's top bar: an app bar titled
 * with the unauthorized-access message on the branded background painter, whose navigation slot
 * shows a fixed-size spacer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal object ComposableSingletonsRoamingBarredStateScreen {
    /**
     * Emits a 48.dp spacer only when isVisible is false, which still fills the slot's space; when
     * it is true, nothing is drawn.
     */
    val hiddenIconSpacer: @Composable (Boolean) -> Unit = { isVisible: Boolean ->
        if (!isVisible) Spacer(modifier = Modifier.size(48.dp))
    }
    /**
     * The navigation icon slot always gets hiddenIconSpacer.
     */
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.msg_unauthorized_access),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = hiddenIconSpacer
        )
    }
}
