/*
 * Wraps an integer action code and a Context as a no-argument function, so a caller can run one of
 * several device actions later and get a result back.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.compose.runtime.mutableStateOf

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast

class ContextActionFunction(val actionId: Int, val context: Context) :
    Function0<Any> {
    /**
     * Codes 0, 1 and 2 run a side effect and then return Unit. Any other code, including negative
     * ones, returns a new MutableState holding whether location was enabled at call time.
     */
    override fun invoke(): Any {
        when (actionId) {

            0 -> {
                context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }

            1 -> {
                showToast(
                    context,
                    context.getString(R.string.insufficient_permission),
                )
            }

            2 -> {
                context.startActivity(Intent(Settings.ACTION_SETTINGS))
            }

            else -> {
                return mutableStateOf(isLocationEnabled(context))
            }

        }
        return Unit
    }
}
