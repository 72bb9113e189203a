/*
 * Provides two fixed composable pieces for the payment methods section. The first is a placeholder
 * tile of plain coloured shapes that can stand in for a payment method while data loads. The
 * second is a notice row with a SIM icon and a tagline string. Both are vals in an object, so
 * recomposition always receives the same lambda reference.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

object AutoPayPaymentMethodsSingletons {
    /**
     * The Int is the lazy item index and is ignored, so every placeholder tile looks the same. The
     * LazyItemScope receiver lets this be passed as item content in a lazy list. The tile is an
     * 80dp-wide rounded card holding a 32dp square and a 60dp by 12dp bar, centred and spaced 8dp
     * apart.
     */
    val shimmerPaymentMethodItem: @Composable LazyItemScope.(Int) -> Unit = { _: Int ->
        // Placeholder for shimmer loading
        Column(
            modifier =
                Modifier
                    .width(80.dp)
                    .background(
                        color = outlineColor(),
                        shape =
                        RoundedCornerShape(
                            8.dp
                        )
                    )
                    .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Placeholder for icon
            Box(
                modifier =
                    Modifier
                        .size(32.dp)
                        .background(
                            color = colorResource(R.color.shimmer_common),
                            shape = RoundedCornerShape(4.dp)
                        )
            )
            // Placeholder for text
            Box(
                modifier =
                    Modifier
                        .width(60.dp)
                        .height(12.dp)
                        .background(
                            color = colorResource(R.color.shimmer_common),
                            shape = RoundedCornerShape(4.dp)
                        )
            )
        }
    }

    /**
     * The AnimatedVisibilityScope receiver lets this row be passed directly as AnimatedVisibility
     * content, so it enters and leaves with whatever visibility flag the caller animates.
     */
    val simBalanceNoticeRow: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            ) {
            // The icon is decorative, so contentDescription is null and screen readers skip it.
            Icon(
                painter = painterResource(R.drawable.ic_airtel_sim),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = rowColor()
            )

            // The text colour is set through a copy of the style, using the same rowColor() as the
            // icon tint, so both change together with the theme.
            Text(
                text = stringResource(R.string.sim_only_balance_tagline),
                style = MaterialTheme.typography.textXsMedium
                    .copy(
                        color = rowColor(),
                    ),
            )
        }
    }
}
