/*
 * Rereads whether location is enabled on every broadcast and writes the answer into the shared
 * Compose state.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled

class LocationServiceStateReceiver(private val state: MutableState<Boolean?>, private val context: Context) :
    BroadcastReceiver() {
    override fun onReceive(receiverContext: Context?, intent: Intent?) {
        // Uses the constructor context rather than receiverContext, which can be null.
        state.value = context.isLocationEnabled()
    }
}
