/*
 * Shows the message of the latest internet pack toggle response as a short toast; nothing is shown
 * while the response is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse

private suspend fun showInternetPackToggleMessage(
    data: MutableState<InternetPackToggleResponse?>,
    context: Context
) { data.value?.let { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() } }
