/*
 * Loads the animation from a raw resource, plays it once, and can tint every layer through one
 * colour filter. The composition is loaded and remembered by resource id. The progress animation
 * runs against that composition, and the colour-filter property is built on each composition but
 * only handed to the player when a filter was given.
 */
package com.evnorex.robi_airtel_super_app.ui.components.lottie

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * Plays the Lottie animation in raw resource [resId] once; with [colorFilterType] every layer is
 * drawn through that colour filter.
 */
@Composable
fun LoadLottie(
    @RawRes resId: Int,
    modifier: Modifier = Modifier,
    colorFilterType: ColorFilter? = null,
) {
    // The composition is null until the resource has been parsed, so the first frames draw
    // nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    // With the default single iteration, progress runs from 0 to 1 once and then stays on the last
    // frame.
    val progress by animateLottieCompositionAsState(composition)
    // The "**" key path matches every layer, so the filter reaches the whole animation. The
    // property is remembered even with no filter, because remember calls must run in the same
    // order on every composition.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = colorFilterType?.asAndroidColorFilter(),
            "**"
        )
    )
    // Passing null for no filter keeps the animation's own colours, rather than applying a null
    // filter.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        dynamicProperties = if (colorFilterType != null) dynamicProperties else null,
    )
}
