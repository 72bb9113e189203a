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
 * Outlined field colors chosen by the current theme; the error label and error border share the
 * chip content color. Colors not set here keep the OutlinedTextFieldDefaults values.
 */
@Composable
fun textFieldColors() = OutlinedTextFieldDefaults.colors(
    unfocusedBorderColor = if (isDarkTheme()) Color(0xFF9AA4B2) else colorResource(2131099918),
    focusedBorderColor = pickByTheme(
        light = colorResource(2131099730),
        dark = Color(0xFF9AA4B2)
    ),
    unfocusedLabelColor = if (isDarkTheme()) colorResource(2131099723) else colorResource(2131099921),
    focusedLabelColor = hintColor(),
    errorLabelColor = ChipColor.chipContentColor(),
    errorBorderColor = ChipColor.chipContentColor(),
    cursorColor = pickByTheme(
        light = colorResource(2131099722),
        dark = colorResource(2131099723)
    ),
)

/**
 * Like textFieldColors, but the light unfocused border is a fixed color and the containers are
 * filled: primary color in dark theme, white in light. A disabled field shows no border.
 */
@Composable
fun alternateTextFieldColors() = OutlinedTextFieldDefaults.colors(
    unfocusedBorderColor = if (isDarkTheme()) Color(0xFF9AA4B2) else Color(0xFFEEF2F6),
    focusedBorderColor = pickByTheme(
        light = colorResource(2131099730),
        dark = Color(0xFF9AA4B2)
    ),
    unfocusedLabelColor = if (isDarkTheme()) colorResource(2131099723) else colorResource(2131099921),
    focusedLabelColor = hintColor(),
    errorLabelColor = ChipColor.chipContentColor(),
    errorBorderColor = ChipColor.chipContentColor(),
    cursorColor = pickByTheme(
        light = colorResource(2131099722),
        dark = colorResource(2131099723)
    ),
    focusedContainerColor = if (isDarkTheme()) primaryColor() else Color.White,
    unfocusedContainerColor = if (isDarkTheme()) primaryColor() else Color.White,
    disabledContainerColor = if (isDarkTheme()) colorResource(2131099735) else colorResource(2131099727),
    disabledBorderColor = Color.Transparent,
)
