/*
 * Renders one LazyRow cell: the item index as text in hintColor() on a full-width rounded
 * background in outlineColor().
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor

internal object ComposableSingletonsCommonScaffoldKt3 {
    @JvmField
    val INSTANCE: @Composable LazyItemScope.(Int) -> Unit = { it ->
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    outlineColor(),
                    RoundedCornerShape(25),
                ).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                it.toString(),
                style = MaterialTheme.headlineTextStyle(),
                color = hintColor(),
            )
        }
    }
}
