/*
 * Supplies content meant for a box: the logo drawn at 20dp and centred.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.R as BrandR

/**
 * Declared on BoxScope so Modifier.align is in scope; a null contentDescription marks the logo as
 * decorative, so accessibility services skip it.
 */
@Preview(showBackground = true)
@Composable
fun BoxScope.GlassMorphicBoxPreview() {
    Image(
        painter = painterResource(id = BrandR.drawable.logo),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .align(Alignment.Center)
    )
}
