package com.evnorex.robi_airtel_super_app.ui.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * A row label read from resources. The row that shows it keeps [space] (sp) between label and
 * value itself, so the text is the resource string as is; [modifier] is the label's place in that row.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun spacedStringResource(modifier: Modifier = Modifier, space: Float, @StringRes id: Int): String =
    stringResource(id)
