/*
 * Holds three composable lambdas for one section. The first is a text label using the view_all
 * string, and the other two take a SliderState, which both ignore. The file-level opt-in is needed
 * because Material3 marks SliderState as experimental. The image lambda switches its drawable on
 * the theme, and the divider lambda draws nothing.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.dropShadow

val MyPackSectionComposables = object {
    // Copying the style with textColor() replaces whatever colour textSmMedium carries. This keeps
    // the typography but uses this colour.
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.view_all),
            style = MaterialTheme.typography.textSmMedium.copy(color = textColor())
        )
    }

    // The light drawable is loaded on every composition. In dark theme, a second painterResource
    // call replaces it, so the image follows theme changes on recomposition.
    val imageLambda: @Composable (SliderState) -> Unit = { _ ->
        // Light image by default, replaced in dark theme
        var painter = painterResource(id = R.drawable.dynamic_road_illustration_bg_light)
        if (isDarkTheme()) {
            // RoundedCornerShape(100) means 100 percent corners, which cap at half the shorter
            // side. On this 52×24dp image that gives a 12dp radius, a full pill, for the shadow.
            // In light theme the shadow is grey at 10% alpha with a 4dp blur and no offset. In
            // dark theme it is transparent, and Crop fills the 52×24dp box by trimming any
            // overflow.
            painter = painterResource(id = R.drawable.dynamic_road_illustration_bg_dark)
        }

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(width = 52.dp, height = 24.dp)
                .dropShadow(
                    shape = RoundedCornerShape(100),
                    color = pickByTheme(
                        light = Color(0xFF959595).copy(alpha = 0.1f),
                        dark = Color.Transparent
                    ),
                    blur = 4.dp,
                    offsetX = 0.dp,
                    offsetY = 0.dp
                ),
            contentScale = ContentScale.Crop
        )
    }

    // The Box has no content, background or height, so it takes the full width but draws nothing
    // visible.
    val dividerLambda: @Composable (SliderState) -> Unit = { _ ->
        Box(
            Modifier
                .fillMaxWidth()
        )
    }
}
