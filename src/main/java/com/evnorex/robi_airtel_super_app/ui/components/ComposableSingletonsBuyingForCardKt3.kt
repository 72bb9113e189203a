/*
 * Wraps the shared row from ComposableSingletonsBuyingForCardKt in a full-width Surface. The
 * Surface has 8dp corners, an outlineColor() fill and a 10dp blurred shadow, and serves as content
 * inside a BoxScope.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

internal object ComposableSingletonsBuyingForCardKt3 {
    @JvmField
    val INSTANCE: @Composable BoxScope.() -> Unit = { ->
        Surface(
            onClick = {},
            modifier = Modifier
                .shadow(
                    color = pickByTheme(
                        light = Color(0x1AB4B4B4),
                        dark = Color.Transparent,
                    ),
                    blurRadius = 10.dp,
                ).fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = outlineColor(),
            content = ComposableSingletonsBuyingForCardKt.buyingForCardRowLambda,
        )
    }
}
