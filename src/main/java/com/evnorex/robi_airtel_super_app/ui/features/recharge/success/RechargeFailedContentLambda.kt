/*
 * Supplies a fixed composable that renders the failed-recharge content from a built-in sample
 * list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus

internal object RechargeFailedContentLambda {
    @Suppress("ktlint")
    @get:JvmName("initValue")
    val initValue: @Composable () -> Unit = {
        val status = RechargeStatus.UNSUCCESSFUL
        RechargeFailedContent(
            uiModelList = listOf(
                RechargeInfoUiModel(status = status),
                RechargeInfoUiModel(status = status),
                RechargeInfoUiModel(status = status),
                RechargeInfoUiModel(status = status),
            ),
        )
    }
}
