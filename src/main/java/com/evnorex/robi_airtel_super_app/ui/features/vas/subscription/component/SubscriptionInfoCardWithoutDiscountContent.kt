/*
 * Wraps a single fixed vaasInfoWithImage row in a column padded by 16 dp on every side.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Typed as a ColumnScope extension lambda, so it can only be invoked inside a Column's content
 * block, such as a slot that expects that receiver.
 */
val SubscriptionInfoCardWithoutDiscount: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arguments are fixed and the image is null, so this row shows the same content on
            // every call.
            vaasInfoWithImage(vaas = "", vaasDescription = "", images = null)
        }
    }
}
