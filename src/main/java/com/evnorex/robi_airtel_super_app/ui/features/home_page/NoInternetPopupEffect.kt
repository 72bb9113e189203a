/*
 * Sets showNoInternet to true only while the observed network value equals NetworkType.DC, and
 * clears it otherwise.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.data.model.NetworkType

internal fun noInternetPopupEffect(network: State<Any?>, showNoInternet: MutableState<Boolean>) {
    showNoInternet.value = network.value==NetworkType.DC
}
