package com.evnorex.robi_airtel_super_app.ui.ui_utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber

// Helpers under the names some screens call them by; each one is a helper of this package.

/** Whether the soft keyboard is showing (see [rememberImeVisible]). */
@Composable
fun keyboardAsState(): State<Boolean> = rememberImeVisible()

/** The value of [block], or null in previews (see [runUnlessInspecting]). */
@Composable
fun <T> composableOrNull(block: @Composable () -> T): T? = runUnlessInspecting(block)

@Composable
fun <T> previewSafe(block: @Composable () -> T): T? = runUnlessInspecting(block)

@Composable
fun <T> runComposable(block: @Composable () -> T): T? = runUnlessInspecting(block)

/** Digits in the app's language (see [localizeToAppLocale]). */
fun String.toLocaleDigits(): String = localizeToAppLocale()

fun String.toLocalizedDigits(): String = localizeToAppLocale()

/** Whether this composes in a preview (see [isInspectionMode]). */
@Composable
fun isPreview(): Boolean = isInspectionMode()

/** The activity hosting this composition, if any (see [findActivity]). */
@Composable
fun getActivity(): Activity? = findActivity()

/** The app's loading shimmer (see [rasaShimmer]). */
fun Modifier.shimmerEffect(): Modifier = rasaShimmer()

/** A plain click on this element. */
fun Modifier.clickHandler(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** The images drawn with the app's image loader (see [ToComposable]). */
@Composable
fun Images?.loadImage(
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int?,
    contentScale: ContentScale = ContentScale.Fit,
) = this.ToComposable(modifier = modifier, placeholder = placeholder, contentScale = contentScale)

/** An amount given as text, with its digits in the app's language; text that is no number stays as it is. */
fun formatAmount(amount: String): String = amount.toDoubleOrNull()?.formatNumber() ?: amount


/** A soft shadow of [color] behind this element (see [shadow]). */
fun Modifier.coloredShadow(color: Color, blurRadius: Dp = 10.dp): Modifier = shadow(color = color, blurRadius = blurRadius)
