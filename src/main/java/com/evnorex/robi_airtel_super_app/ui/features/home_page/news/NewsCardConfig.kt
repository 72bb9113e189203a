/*
 * Holds the fixed sizes for a news card, with one preset set of values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class NewsCardConfig(
    val width:Dp,
    val height:Dp,
    val imgHeight:Dp,
    val maxDetailsLine: Int
){
    companion object {
        /**
         * The unnamed second argument fills height: 320 dp plus 20 dp gives 340 dp, of which the
         * image takes 110 dp.
         */
        fun defaultConfig() = NewsCardConfig(
            width = 176.dp,320.dp.plus(20.dp),
            imgHeight = 110.dp,
            maxDetailsLine = 4,
        )
    }
}
