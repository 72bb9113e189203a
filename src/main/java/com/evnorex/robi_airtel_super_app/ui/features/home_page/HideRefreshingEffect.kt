/*
 * Clears the refreshing flag two seconds after each change to it. Setting it to false restarts the
 * effect, which later writes false again.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
private fun hideRefreshingEffect(isRefreshing: MutableState<Boolean>) {
    LaunchedEffect(isRefreshing.value) {
        delay(2000)
        isRefreshing.value = false
    }
}
