/*
 * Exposes whether location services are on as Compose state. The value is read once when no saved
 * value exists, and a receiver registered for provider-change broadcasts updates it after that.
 * The returned MutableState is the same object that the receiver writes to, so callers see each
 * change.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils.location

import android.content.IntentFilter
import android.location.LocationManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

import com.evnorex.robi_airtel_super_app.ui.ui_utils.RegisterReceiver
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled

@Composable
fun isLocationServiceEnabled(): MutableState<Boolean?> {
    val context = LocalContext.current
    // Because the value is saveable, it survives recreation instead of being read again.
    val isLocationServiceEnabled = rememberSaveable { mutableStateOf<Boolean?>(context.isLocationEnabled()) }
    val locationServiceStateReceiver = remember { LocationServiceStateReceiver(isLocationServiceEnabled, context) }

    RegisterReceiver(locationServiceStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

    return isLocationServiceEnabled
}
