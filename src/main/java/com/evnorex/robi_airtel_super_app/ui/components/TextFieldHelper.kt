/*
 * Builds two sets of outlined text field colors, each color chosen for light or dark theme through
 * isDarkTheme or pickByTheme. Both sets share the focused border, label, error and cursor choices.
 * The alternate set uses a different light unfocused border and also sets container and disabled
 * colors.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

/**
 * Error label and error border both take the chip content color. Any color not passed here keeps
 * its OutlinedTextFieldDefaults value, so the container colors stay at the library defaults.
 */
@Composable
fun textFieldColors() = OutlinedTextFieldDefaults.colors(
    unfocusedBorderColor = if (isDarkTheme()) Color(0xFF9AA4B2) else colorResource(R.color.gray_100),
    focusedBorderColor = pickByTheme(
        light = colorResource(R.color.textFieldBorderFocused),
        dark = Color(0xFF9AA4B2)
    ),
    unfocusedLabelColor = if (isDarkTheme()) colorResource(R.color.white) else colorResource(R.color.hint_text_color_default_text_input_layout),
    focusedLabelColor = hintColor(),
    errorLabelColor = ChipColor.chipContentColor(),
    errorBorderColor = ChipColor.chipContentColor(),
    cursorColor = pickByTheme(
        light = colorResource(R.color.black),
        dark = colorResource(R.color.white)
    ),
)

/**
 * The container is primaryColor in dark theme and white in light theme, whether focused or not.
 * Disabled fields lose their border and show only a gray fill.
 */
@Composable
fun alternateTextFieldColors() = OutlinedTextFieldDefaults.colors(
    unfocusedBorderColor = if (isDarkTheme()) Color(0xFF9AA4B2) else Color(0xFFEEF2F6),
    focusedBorderColor = pickByTheme(
        light = colorResource(R.color.textFieldBorderFocused),
        dark = Color(0xFF9AA4B2)
    ),
    unfocusedLabelColor = if (isDarkTheme()) colorResource(R.color.white) else colorResource(R.color.hint_text_color_default_text_input_layout),
    focusedLabelColor = hintColor(),
    errorLabelColor = ChipColor.chipContentColor(),
    errorBorderColor = ChipColor.chipContentColor(),
    cursorColor = pickByTheme(
        light = colorResource(R.color.black),
        dark = colorResource(R.color.white)
    ),
    focusedContainerColor = if (isDarkTheme()) primaryColor() else Color.White,
    unfocusedContainerColor = if (isDarkTheme()) primaryColor() else Color.White,
    disabledContainerColor = if (isDarkTheme()) colorResource(R.color.gray900) else colorResource(R.color.gray_10),
    disabledBorderColor = Color.Transparent,
)
