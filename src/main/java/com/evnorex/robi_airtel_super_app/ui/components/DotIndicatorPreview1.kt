/*
 * Previews DotIndicator with three dots and selectedIndex 1, setting only the inactive colour so
 * the active colour uses its default.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.brand_ui.R as BrandR

@Preview(showBackground = true)
@Composable
fun DotIndicatorPreview1() = DotIndicator(
    numberOfDots = 3,
    selectedIndex = 1,
    inactiveDotColor = colorResource(BrandR.color.gray50),
)
