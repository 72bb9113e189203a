/*
 * Calls InAppPurchaseAutoLogger.a.a with the billing client version and the package name of the
 * stored context, inside a CrashShieldHandler guard. The call is skipped when the class is already
 * flagged as crashing, and any Throwable goes to handleThrowable instead of leaving run.
 */
package app.sdk.tasks

import android.content.Context

import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Logs in-app purchases for [billingClientVersion] and the package of [context]; both [selector] branches do the same work.
 */
class BillingLogRunnable(
    @JvmField val billingClientVersion: InAppPurchaseUtils.BillingClientVersion,
    @JvmField val context: Context,
    @JvmField val selector: Int,
) : Runnable {
    override fun run() {
        when (selector) {
            0 -> {
                // This early return skips the call entirely for a flagged class, so nothing is
                // logged.
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) return
                try {
                    // The package name is read from the context when run executes, not when the
                    // object is built.
                    InAppPurchaseAutoLogger.a.a(billingClientVersion, context.getPackageName())
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, InAppPurchaseAutoLogger::class.java)
                }
            }
            else -> {
                // Every selector other than 0 reaches this branch. SdkTaskRunnable builds this
                // class with selector 1.
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) return
                try {
                    InAppPurchaseAutoLogger.a.a(billingClientVersion, context.getPackageName())
                } catch (th2: Throwable) {
                    CrashShieldHandler.handleThrowable(th2, InAppPurchaseAutoLogger::class.java)
                }
            }
        }
    }
}
