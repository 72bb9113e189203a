package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.discount_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun EliteDiscountDetailsScreen(id: Int?, title: String, modifier: Modifier = Modifier) {
    val navigator = rootNavHostController()
    // This runs once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        navigator.popBackStack()
    }

}
