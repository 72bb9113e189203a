/*
 * Previews DotIndicator with four dots and selectedIndex 1, overriding both the inactive and
 * active dot colours with colour resources, unlike the three-dot preview.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.brand_ui.R as BrandR

@Preview(showBackground = true)
@Composable
fun DotIndicatorPreview2() = DotIndicator(
    numberOfDots = 4,
    selectedIndex = 1,
    inactiveDotColor = colorResource(BrandR.color.fontColorSecondary),
    activeDotColor = colorResource(BrandR.color.float_action_button),
)
