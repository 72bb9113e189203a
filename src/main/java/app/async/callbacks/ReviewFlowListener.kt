/*
 * Routes two unrelated Google Play Services task callbacks through one class whose four
 * constructor values are held untyped and cast on use. A failure is forwarded, with the four
 * values cast to credential-manager types, to a static helper on
 * CredentialProviderPlayServicesImpl. A completed ReviewInfo task either starts the review flow or
 * calls onError. A value of the wrong type fails with ClassCastException only when its callback
 * runs.
 */
package app.async.callbacks

import android.app.Activity
import android.os.CancellationSignal

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CoreMetaData
import com.clevertap.android.sdk.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

import java.util.concurrent.Executor

class ReviewFlowListener(
    val manager: Any?,
    val logger: Any?,
    val onError: Any?,
    val onCompleted: Any?
) : OnCompleteListener<ReviewInfo>, OnFailureListener {

    override fun onFailure(e: Exception) {
        // This path works only when the instance was built with a
        // CredentialProviderPlayServicesImpl, CancellationSignal, Executor and
        // CredentialManagerCallback, in that order.
        CredentialProviderPlayServicesImpl.`$r8$lambda$EEPRZu6PiJcReImfv141_6oqzqk`(
            manager as CredentialProviderPlayServicesImpl,
            logger as CancellationSignal,
            onError as Executor,
            onCompleted as CredentialManagerCallback<*, *>,
            e
        )
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        val manager = manager as ReviewManager
        val onError = onError as kotlinx.serialization.a_2
        // When task.q() is true, the value from task.m() is used to launch the flow; otherwise
        // onError receives task.l().
        if (task.q()) {
            val info: ReviewInfo = task.m()
            val activity: Activity? = CoreMetaData.e()
            // With no activity the flow cannot be launched, so onError gets null rather than an
            // exception.
            if (activity != null) {
                val flow = manager.launchReviewFlow(activity, info)
                // Kind 0 matches no numbered branch in TaskCallbackAdapter, so its onSuccess falls
                // to the ManageVasResultCallback case, and its onComplete calls a
                // DispatchFunction0.
                flow.c(TaskCallbackAdapter(onCompleted, 0))
            } else {
                Logger.j()
                onError.invoke(null)
            }
        } else {
            task.l()
            CleverTapAPI.c
            CleverTapAPI.LogLevel.INFO.intValue()
            onError.invoke(task.l())
        }
    }
}
