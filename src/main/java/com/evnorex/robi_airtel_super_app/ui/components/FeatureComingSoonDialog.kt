package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta

/**
 * Tells the user a feature is not available yet, while [showDialog]. OK runs [onAcceptClick];
 * the back-to-home action shows only when [onBackToHome] is given; dismissing runs [onDismiss]
 * (or [onAcceptClick] when there is none).
 */
@Composable
fun showFeatureComingSoonDialog(
    showDialog: Boolean,
    onBackToHome: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onAcceptClick: () -> Unit = {},
) {
    DecisionBottomSheetWithText(
        title = stringResource(R.string.coming_soon),
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAcceptClick,
                text = stringResource(R.string.ok)
            )
        },
        secondaryCTA = onBackToHome?.let { backToHome ->
            {
                SecondaryTextCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = backToHome,
                    text = stringResource(R.string.back_to_home)
                )
            }
        },
        visible = showDialog,
        onDismiss = onDismiss ?: onAcceptClick
    )
}
