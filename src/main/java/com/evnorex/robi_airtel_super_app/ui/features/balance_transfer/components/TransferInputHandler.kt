/*
 * Returns callbacks for the amount fields and for the settings screen result. The amount callbacks
 * run validateAmount and keep the input in state only when the returned pair's first value is true
 * and the text is not blank. They then hand the whole pair back to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled
import kotlin.text.isBlank
import unnamed.validateAmount

fun handleTransferAmountInput(context: Context, inputState: MutableState<String>): (String)->Pair<Boolean,String>  = l@ { input ->
    val valid = validateAmount(context, input)
    inputState.value = input.takeIf { valid.first && (!it.isBlank()) } ?: ""
    valid
}

fun handleFavTransferAmountInput(context: Context, inputState: MutableState<String>): (String)->Pair<Boolean,String> = l@ { input ->
    val valid = validateAmount(context, input)
    inputState.value = input.takeIf { valid.first && (!it.isBlank()) } ?: ""
    valid
}

fun handleSettingsActivityResult(context: Context, settingsLauncherState: MutableState<Boolean>): (ActivityResult)->Unit = l@ { result->
    if (result.resultCode == Activity.RESULT_OK)
        // Any result code other than RESULT_OK leaves the state as it was; on RESULT_OK the
        // location setting is checked again.
        settingsLauncherState.value = isLocationEnabled(context)
}
