/*
 * Runs one of fifteen tasks picked by selector, casting target, arg1 and arg2 to the types that
 * branch expects. Passing values that do not match the selector makes run throw
 * ClassCastException. The branches cover several areas: in-app purchase queries built through
 * reflection under CrashShieldHandler, CameraX processor choices, WorkManager completion and start
 * calls, a CleverTap queue flush, Facebook login result handling, MoEngage report sync, a YouTube
 * player script call and TikTok event logging. Branch 0 hands a BillingLogRunnable with selector 1
 * into the purchase wrapper, which links the two classes.
 */
package app.sdk.tasks

import android.content.Context
import android.os.Bundle

import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpecKt

import com.clevertap.android.sdk.CTXtensions
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.common.util.concurrent.ListenableFuture
import com.moengage.core.MoEAppStateHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.model.SdkInstance
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import com.tiktok.appevents.TTAppEventLogger

import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Runnable whose body is chosen by [selector]; [target], [arg1] and [arg2] hold the captured values.
 */
class SdkTaskRunnable(
    @JvmField val target: Any?,
    @JvmField val selector: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : Runnable {

    /**
     * This constructor takes selector last and stores context as arg2. Branches 0, 8, 11 and 12
     * read arg2 as a Context, so callers of those branches can use this form.
     */
    constructor(target: Any?, context: Context, arg1: Any?, selector: Int) : this(target, selector, arg1, context)

    /**
     * Needed because the casts to ListenableFuture<Boolean> and
     * Map.Entry<SurfaceProcessorNode.OutConfig, SurfaceEdge> cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (selector) {
            0 -> {
                // The ObjectRef box is read when run executes, so the element assigned after
                // construction is the one used.
                val objectRef = target as Ref.ObjectRef<*>
                val billingClientVersion = arg1 as InAppPurchaseUtils.BillingClientVersion
                val context = arg2 as Context
                // The class-level crash check returns before the box is even read.
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) return
                try {
                    (objectRef.element as InAppPurchaseBillingClientWrapper).a(InAppPurchaseUtils.IAPProductType.SUBS, BillingLogRunnable(billingClientVersion, context, 1))
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, InAppPurchaseAutoLogger::class.java)
                }
            }
            1 -> {
                val inAppPurchaseBillingClientWrapperV2V4 = target as InAppPurchaseBillingClientWrapperV2V4
                val iAPProductType = arg1 as InAppPurchaseUtils.IAPProductType
                val runnable = arg2 as Runnable
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV2V4::class.java)) return
                try {
                    // A dynamic proxy implements the interface held in f, using that interface's
                    // own class loader. Its calls go to a PurchaseHistoryResponseListenerWrapper
                    // that carries the product type and the runnable.
                    val purchaseHistoryResponseListener = Proxy.newProxyInstance(inAppPurchaseBillingClientWrapperV2V4.f.getClassLoader(), arrayOf<Class<*>>(inAppPurchaseBillingClientWrapperV2V4.f), inAppPurchaseBillingClientWrapperV2V4.PurchaseHistoryResponseListenerWrapper(iAPProductType, runnable))
                    val billingClientClass = inAppPurchaseBillingClientWrapperV2V4.b
                    val purchaseHistoryMethod = inAppPurchaseBillingClientWrapperV2V4.j
                    var billingClient: Any? = null
                    // Only reading the client is guarded here. If the instance is flagged,
                    // billingClient stays null and the call below still runs with null.
                    if (!CrashShieldHandler.isObjectCrashing(inAppPurchaseBillingClientWrapperV2V4)) {
                        try {
                            billingClient = inAppPurchaseBillingClientWrapperV2V4.a
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, inAppPurchaseBillingClientWrapperV2V4)
                        }
                    }
                    // The product type's type value is passed directly, while branch 2 passes a
                    // built params object in that position.
                    InAppPurchaseUtils.d(purchaseHistoryMethod, billingClientClass, billingClient, iAPProductType.type, purchaseHistoryResponseListener)
                } catch (th2: Throwable) {
                    CrashShieldHandler.handleThrowable(th2, InAppPurchaseBillingClientWrapperV2V4::class.java)
                }
            }
            2 -> {
                val inAppPurchaseBillingClientWrapperV5V7 = target as InAppPurchaseBillingClientWrapperV5V7
                val iAPProductType2 = arg1 as InAppPurchaseUtils.IAPProductType
                val runnable2 = arg2 as Runnable
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV5V7::class.java)) return
                try {
                    // The V5V7 listener wrapper receives its product type and runnable together in
                    // one array, not as separate arguments.
                    val purchaseHistoryResponseListener = Proxy.newProxyInstance(inAppPurchaseBillingClientWrapperV5V7.o.getClassLoader(), arrayOf<Class<*>>(inAppPurchaseBillingClientWrapperV5V7.o), inAppPurchaseBillingClientWrapperV5V7.ListenerWrapper(arrayOf<Any>(iAPProductType2, runnable2)))
                    val billingClientClass = inAppPurchaseBillingClientWrapperV5V7.b
                    val purchaseHistoryMethod = inAppPurchaseBillingClientWrapperV5V7.q
                    var billingClient: Any? = null
                    if (!CrashShieldHandler.isObjectCrashing(inAppPurchaseBillingClientWrapperV5V7)) {
                        try {
                            billingClient = inAppPurchaseBillingClientWrapperV5V7.a
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, inAppPurchaseBillingClientWrapperV5V7)
                        }
                    }
                    val queryParamsBuilderClass = inAppPurchaseBillingClientWrapperV5V7.k
                    var queryParams: Any? = null
                    if (!CrashShieldHandler.isObjectCrashing(inAppPurchaseBillingClientWrapperV5V7)) {
                        try {
                            val queryParamsClass = inAppPurchaseBillingClientWrapperV5V7.i
                            // The three calls form a chain: each result is passed on as the
                            // receiver of the next, and the first call uses a null receiver. If
                            // any step throws, queryParams stays null and the call below still
                            // runs with null.
                            val builder = InAppPurchaseUtils.d(inAppPurchaseBillingClientWrapperV5V7.r, queryParamsClass, null)
                            val builderWithProductType = InAppPurchaseUtils.d(inAppPurchaseBillingClientWrapperV5V7.t, queryParamsBuilderClass, builder, iAPProductType2.type)
                            queryParams = InAppPurchaseUtils.d(inAppPurchaseBillingClientWrapperV5V7.s, queryParamsBuilderClass, builderWithProductType)
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, inAppPurchaseBillingClientWrapperV5V7)
                        }
                    }
                    InAppPurchaseUtils.d(purchaseHistoryMethod, billingClientClass, billingClient, queryParams, purchaseHistoryResponseListener)
                } catch (th3: Throwable) {
                    CrashShieldHandler.handleThrowable(th3, InAppPurchaseBillingClientWrapperV5V7::class.java)
                }
            }
            3 -> {
                val defaultSurfaceProcessor = target as DefaultSurfaceProcessor
                // The flag is read once, and the chosen runnable runs on the calling thread. When
                // j is true, arg1 runs; otherwise arg2 runs.
                if (defaultSurfaceProcessor.j) {
                    (arg1 as Runnable).run()
                } else {
                    (arg2 as Runnable).run()
                }
            }
            4 -> {
                (target as SurfaceProcessorNode).a(arg1 as SurfaceEdge, arg2 as Map.Entry<SurfaceProcessorNode.OutConfig, SurfaceEdge>)
            }
            5 -> {
                val dualSurfaceProcessor = target as DualSurfaceProcessor
                // Same choice as branch 3, but reading f: arg1 runs when f is true, otherwise arg2
                // runs.
                if (dualSurfaceProcessor.f) {
                    (arg1 as Runnable).run()
                } else {
                    (arg2 as Runnable).run()
                }
            }
            6 -> {
                val processor = target as Processor
                val listenableFuture = arg1 as ListenableFuture<Boolean>
                val workerWrapper = arg2 as WorkerWrapper
                // Stays true when the future could not be read
                var futureResult = true
                try {
                    // get blocks this thread until the future completes. Interruption and
                    // ExecutionException are swallowed, so listeners then receive true.
                    futureResult = listenableFuture.get()
                } catch (e: InterruptedException) {
                } catch (e2: ExecutionException) {
                }
                val lock = processor.k
                // The lookup, the conditional call to b and the listener loop all happen while
                // holding one monitor, so they form a single step relative to other code that
                // locks the same object.
                synchronized(lock) {
                    val id = WorkSpecKt.a(workerWrapper.a)
                    val workSpecId = id.a
                    // b is called only when d returns this same wrapper for the id. A different
                    // wrapper under the same id is left alone.
                    if (processor.d(workSpecId) == workerWrapper) {
                        processor.b(workSpecId)
                    }
                    Logger.get()
                    // Every listener gets the same id and futureResult, including the default true
                    // when the future could not be read.
                    for (executionListener in processor.j) {
                        executionListener.b(id, futureResult)
                    }
                }
            }
            7 -> {
                (target as WorkLauncherImpl).a.h(arg1 as StartStopToken, arg2 as WorkerParameters.RuntimeExtras)
            }
            8 -> {
                val context = arg2 as Context
                val extras = arg1 as Bundle
                val receiver = target as CTFirebaseMessagingReceiver
                try {
                    // A missing account key is read as "". When h returns null, the flush is
                    // skipped without an error.
                    val cleverTapAPI = CleverTapAPI.h(context, extras.getString("wzrk_acct_id", ""))
                    if (cleverTapAPI != null) {
                        CTXtensions.e(context, cleverTapAPI, "CTRM#flushQueueSync", "PI_R")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    com.clevertap.android.sdk.Logger.n()
                } finally {
                    // The finally block calls b on every path: a completed flush, a null instance,
                    // or a caught exception.
                    receiver.b("flush from receiver is done!")
                }
            }
            9 -> {
                val customTabLoginMethodHandler = target as CustomTabLoginMethodHandler
                val request = arg1 as LoginClient.Request
                val extras = arg2 as Bundle
                try {
                    // If i or n throws FacebookException, n is called again with null extras and
                    // the exception.
                    customTabLoginMethodHandler.i(request, extras)
                    customTabLoginMethodHandler.n(request, extras, null)
                } catch (e3: FacebookException) {
                    customTabLoginMethodHandler.n(request, null, e3)
                }
            }
            10 -> {
                val nativeAppLoginMethodHandler = target as NativeAppLoginMethodHandler
                val request2 = arg1 as LoginClient.Request
                val extras2 = arg2 as Bundle
                try {
                    // FacebookServiceException is a subclass of FacebookException, so it has to be
                    // caught first to use its request error details.
                    nativeAppLoginMethodHandler.i(request2, extras2)
                    nativeAppLoginMethodHandler.o(request2, extras2)
                } catch (e4: FacebookServiceException) {
                    val requestError = e4.requestError
                    nativeAppLoginMethodHandler.n(request2, requestError.d, requestError.a(), requestError.b.toString())
                } catch (e5: FacebookException) {
                    // The exception message may be null, and it is passed on as it is.
                    nativeAppLoginMethodHandler.n(request2, null, e5.message, null)
                }
            }
            11 -> {
                val reportsHandler = target as ReportsHandler
                val context2 = arg2 as Context
                // The foreground state is read when run executes, not when the task is built.
                val isApplicationInForeground = MoEAppStateHelper.b()
                reportsHandler.e(context2, arg1 as ReportSyncTriggerPoint, isApplicationInForeground)
            }
            12 -> {
                val sdkInstance = target as SdkInstance
                val context3 = arg2 as Context
                val triggerPoint = arg1 as ReportSyncTriggerPoint
                // Same trigger point and context as branch 11, but routed through the object
                // CoreInstanceProvider.h returns for this SdkInstance.
                CoreInstanceProvider.h(sdkInstance).b(context3, triggerPoint)
            }
            13 -> {
                // Builds a call such as "javascript:seekTo(30,true)" from arg1 "seekTo" and a list
                // [30, true]. Elements are joined with their toString and are not quoted, so
                // string arguments must already include quotes. An empty list gives "seekTo()".
                val script = StringBuilder("javascript:")
                    .append(arg1 as String)
                    .append('(')
                    .append((arg2 as ArrayList<*>).joinToString(","))
                    .append(')')
                    .toString()
                val webViewYouTubePlayer = target as WebViewYouTubePlayer
                // A javascript: URL passed to loadUrl runs the script in the page that is
                // currently loaded.
                webViewYouTubePlayer.loadUrl(script)
            }
            else -> {
                // Selector 13 is the last named case, so 14 and every other value reach this
                // branch. Here target must be a String and both args must be JSONObjects.
                TTAppEventLogger.k(target as String, arg1 as JSONObject, arg2 as JSONObject)
            }
        }
    }
}
