/*
 * Bridges the Play services task API to Compose's activity result API. The task object itself, not
 * its unwrapped result, is given to the launcher, and the launcher's contract turns it into an
 * ApiTaskResult.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult

// Hands the completed payment-data task to the activity result launcher
class TaskCompleteListener(
    private val launcher: ManagedActivityResultLauncher<Task<PaymentData>, ApiTaskResult<PaymentData>>,
    private val kind:Int
) : OnCompleteListener<PaymentData> {
    /**
     * Called on success, failure or cancellation alike; the launcher's contract sorts out which
     * one it was.
     */
    override fun onComplete(task: Task<PaymentData>) {
        // Both branches launch the task identically, so kind 0 and kind 1 behave the same.
        when (kind) {
            0-> launcher.launch(task)
            else -> {launcher.launch(task)}
        }

    }
}
