package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@Composable
fun PurchaseFailedContent4(
    errorType: ErrorType?,
    navController: NavHostController,
    onRetry: () -> Unit,
) {
    TopAppBar(
        title = stringResource(R.string.package_was_not_purchased),
        backgroundPainter = TopAppBars.backgroundPainter(),
        actions = {},
        onNavigate = action@{
            // Only a limit_exceeded error (the one the body offers a retry for) calls onRetry.
            // Every other ErrorType pops the back stack, so the toolbar action leaves this failure
            // screen instead of retrying.
            if (errorType == ErrorType.limit_exceeded) {
                onRetry()
            } else {
                navController.popBackStack()
            }
        },
    )
}
