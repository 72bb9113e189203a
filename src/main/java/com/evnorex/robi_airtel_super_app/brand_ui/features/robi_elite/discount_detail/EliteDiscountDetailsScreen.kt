package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.discount_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun EliteDiscountDetailsScreen(id: Int?, title: String, modifier: Modifier = Modifier) {
    val navigator = rootNavHostController()
    // This is called directly in composition, so it runs on every recomposition rather than once.
    navigator.popBackStack()

}
