/*
 * Builds callbacks that write into a Compose MutableState: two copy the received Boolean or String
 * into it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.manage

import androidx.compose.runtime.MutableState

import com.google.android.gms.location.LocationSettingsResponse

private fun BooleanStateSetterLambda(state: MutableState<Boolean>): (Boolean) -> Unit = { state.value = it }

private fun StringStateSetterLambda(state: MutableState<String>): (String) -> Unit = { state.value = it }

/**
 * Ignores the response's content and sets the state to true.
 */
private fun MICROPHONE_PERMISSION_GRANTED_Lambda_4(state: MutableState<Boolean>): (LocationSettingsResponse) -> Unit = { state.value = true }
