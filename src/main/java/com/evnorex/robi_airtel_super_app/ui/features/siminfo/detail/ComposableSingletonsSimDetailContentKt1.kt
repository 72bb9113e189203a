/*
 * Builds fixed sample data and renders SimDetailContent with it: nine SIM info rows, four
 * identical packs expiring 60, 50, 40 and 20 minutes from now, and no-op callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimDetailUiModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimInfoUiModel

/**
 * The first info row uses the phone number as its type, and only the Status row passes status =
 * false. Each expiryTime is computed from System.currentTimeMillis() whenever the lambda body runs
 * and is not remembered. For example, 60 * 60 * 1000 = 3,600,000 ms puts the first pack one hour
 * ahead, and this offset is recalculated on every composition. The call shows SimDetailContent
 * with isError = true and isLoading = false, and a SimDetailUiModel whose first argument is null.
 * Both callbacks are wrapped in remember, so they keep the same instances across recompositions.
 */
internal object ComposableSingletonsSimDetailContentKt1 {

    // Sample content used to preview SimDetailContent
    @JvmField
    val content: @Composable () -> Unit = {
        val infoList = arrayListOf(
            SimInfoUiModel(type = "01700000000", info = "Prepaid"),
            SimInfoUiModel(type = "Status", info = "Active", status = false),
            SimInfoUiModel(type = "IMSI", info = "1234"),
            SimInfoUiModel(type = "PIN 1", info = "1238434"),
            SimInfoUiModel(type = "PIN 2", info = "12738293434"),
            SimInfoUiModel(type = "PUK 1", info = "1234934"),
            SimInfoUiModel(type = "PUK 2", info = "12329834"),
            SimInfoUiModel(type = "Active Since", info = "01 Aug, 2014"),
            SimInfoUiModel(type = "Loyalty Category", info = "Gold ELITE")
        )
        val productItemList = arrayListOf(
            PackData(
                "0",
                "5GB + 5GB Binge...",
                555f,
                600f,
                tag = "Hot deal",
                bonus = 1200,
                expiryTime = System.currentTimeMillis() + 60 * 60 * 1000,
            ),
            PackData(
                "0",
                "5GB + 5GB Binge...",
                555f,
                600f,
                tag = "Hot deal",
                bonus = 1200,
                expiryTime = System.currentTimeMillis() + 50 * 60 * 1000,
            ),
            PackData(
                "0",
                "5GB + 5GB Binge...",
                555f,
                600f,
                tag = "Hot deal",
                bonus = 1200,
                expiryTime = System.currentTimeMillis() + 40 * 60 * 1000,
            ),
            PackData(
                "0",
                "5GB + 5GB Binge...",
                555f,
                600f,
                tag = "Hot deal",
                bonus = 1200,
                expiryTime = System.currentTimeMillis() + 20 * 60 * 1000,
            )

        )
        SimDetailContent(
            modifier = Modifier,
            isLoading = false,
            isError = true,
            SimDetailUiModel(
                null,
                infoList
            ),
            productItemList,
            remember { { _ -> } },
            remember { {} }
        )
    }
}
