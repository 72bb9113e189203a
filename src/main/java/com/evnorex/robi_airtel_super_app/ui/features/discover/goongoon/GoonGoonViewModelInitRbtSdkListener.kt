/*
 * Relays RBT SDK events back to the view model: start runs the stored fetch action, and failures
 * are split by code.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener
import com.evnorex.robi_airtel_super_app.gen_utils.debugLog

internal class GoonGoonViewModelInitRbtSdkListener(
    private val onStartAction: () -> Unit,
    private val viewModel: GoonGoonViewModel,
    private val context: Context,
    private val retryAction: () -> Unit,
) : IRBTSDKEventlistener {
    override fun onExitSDK(bundle: Bundle?) {
        "exit sdk $bundle".debugLog("goongoon")
    }

    override fun onFailed(
        code: Int,
        message: String?,
    ) {
        "code -> $code msg -> $message".debugLog("goongoon")

        // Code 901 cancels the lifecycle wait, clears loading and shows the message as a toast
        // without touching the content state; any other code runs retryAction.
        if (code == 901) {
            viewModel.activeJob?.cancel()
            viewModel.mutableLoading.value = false
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            retryAction.invoke()
        }
    }

    override fun onStart(bundle: Bundle?) {
        onStartAction.invoke()
        "start sdk $bundle".debugLog("goongoon")
    }
}
