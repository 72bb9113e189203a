/*
 * Runs one of several deferred tasks that take up to four arguments. The constructor stores an
 * integer action code and four untyped values. run() switches on the code, casts each value to the
 * type its branch expects, and does the work. A position holds a different type in each branch, so
 * callers must pair the code with matching objects, or the casts throw. Codes 0 to 7 have their
 * own branches; any other code falls to the analytics branch, which expects an SdkInstance,
 * Context, String and Properties.
 */
package app.sdk.tasks

import android.content.Context
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import app.callbacks2.DispatchCallback
import com.clevertap.android.sdk.events.EventGroup
import com.clevertap.android.sdk.events.EventQueueManager
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale

/**
 * All four arguments are nullable Any, but the branches cast them to non-null types, so a null
 * argument makes its cast throw NullPointerException.
 */
class DispatchRunnable(
    val action: Int,
    val one: Any?,
    val two: Any?,
    val three: Any?,
    val four: Any?
) : Runnable {


    override fun run() {
        when (action) {
            0 -> {
                one as InAppPurchaseBillingClientWrapperV2V4
                two as Runnable
                three as InAppPurchaseUtils.IAPProductType
                four as ArrayList<*>
                // Returns early when CrashShieldHandler.b answers true for the wrapper class; any
                // Throwable from the body is passed to CrashShieldHandler.a with that class.
                if (CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) return
                try {
                    // Builds a dynamic proxy for the interface class held in one.e, using that
                    // class's own loader; every call on the proxy goes to the wrapper built around
                    // the runnable two.
                    val listenerProxy = Proxy.newProxyInstance(
                        one.e.classLoader,
                        arrayOf(one.e),
                        one.SkuDetailsResponseListenerWrapper(two)
                    )

                    val args = one.k.a(three, four)

                    // The billing client is read under the crash shield of the wrapper instance.
                    var billingClient: Any? = null
                    // If reading one.a throws, billingClient stays null and InAppPurchaseUtils.d
                    // is still called with null in its place.
                    if (!CrashShieldHandler.b(one)) {
                        try {
                            billingClient = one.a
                        } catch (t: Throwable) {
                            CrashShieldHandler.a(t, one)
                        }
                    }

                    InAppPurchaseUtils.d(
                        one.i, one.b, billingClient, args, listenerProxy
                    )
                } catch (t: Throwable) {
                    CrashShieldHandler.a(t, InAppPurchaseBillingClientWrapperV2V4::class.java)
                }
            }

            1 -> {
                one as InAppPurchaseBillingClientWrapperV5V7
                two as Runnable
                three as InAppPurchaseUtils.IAPProductType
                four as ArrayList<*>
                if (CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) return

                try {
                    val listenerProxy = Proxy.newProxyInstance(
                        one.n.classLoader,
                        arrayOf(one.n),
                        one.ListenerWrapper(arrayOf<Any?>(two))
                    )
                    val args = one.e(three, four)
                    // Unlike branch 0, the argument list from one.e may be null, and then no
                    // InAppPurchaseUtils.d call is made at all.
                    if (args != null) {
                        // The billing client is read under the crash shield of the wrapper instance.
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(one)) {
                            try {
                                billingClient = one.a
                            } catch (t: Throwable) {
                                CrashShieldHandler.a(t, one)
                            }
                        }
                        InAppPurchaseUtils.d(
                            one.v, one.b, billingClient, args, listenerProxy
                        )
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.a(t, InAppPurchaseBillingClientWrapperV5V7::class.java)
                }
            }

            2 -> {
                one as JSONObject
                two as String; val viewMapKey = three as ViewOnClickListener
                four as String
                if (CrashShieldHandler.b(ViewOnClickListener::class.java)) return
                try {
                    try {
                        // The app name is lowercased with the device's default locale before both
                        // feature extractions use it.
                        val textAppName = Utility.n(FacebookSdk.a()).lowercase(Locale.getDefault())
                        val viewFeatures = FeatureExtractor.a(textAppName, one)
                        val textFeatures = FeatureExtractor.c(two, viewMapKey.d, textAppName)
                        // Prediction runs only when view features exist; each input is wrapped in
                        // a one-element array, and only the first returned prediction is used.
                        if (viewFeatures != null) {
                            val dense = arrayOf(viewFeatures)
                            val texts = arrayOf(textFeatures)
                            val predictedEvents = ModelManager.f(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION, dense, texts
                            )
                            if (predictedEvents != null) {
                                val predictedEvent = predictedEvents[0]
                                // Every prediction is recorded in history under key four, but only
                                // a result other than "other" goes on to
                                // ViewOnClickListener.Companion.c.
                                PredictionHistoryManager.a(four, predictedEvent)

                                if (predictedEvent != "other") {
                                    ViewOnClickListener.Companion.c(predictedEvent, two, viewFeatures)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.a(t, ViewOnClickListener::class.java)
                }
            }

            3 -> {
                two as TransportContext
                three as TransportScheduleCallback
                four as EventInternal
                (one as DefaultScheduler)
                try {
                    // The backend is looked up by the name from two.b(); an unknown name gives
                    // null, so the callback receives an IllegalArgumentException and nothing is
                    // scheduled.
                    val backend = one.c.get(two.b())
                    if (backend == null) {
                        val message = "Transport backend '${two.b()}' is not registered"
                        DefaultScheduler.f.warning(message)
                        three.f(IllegalArgumentException(message))
                    } else {
                        val newEvent =
                            backend.b(four)
                        // backend.b transforms the event, the DispatchCallback carrying it is
                        // handed to one.e.b, and three.f(null) is called once that call returns.
                        one.e.b(
                            DispatchCallback(one, 0, two, newEvent)
                        )
                        three.f(null)
                    }
                } catch (e: Exception) {
                    DefaultScheduler.f.warning("Error scheduling event ${e.message}")
                    // Any exception during lookup or handover is logged and passed to the same
                    // callback, so the caller also hears of failures.
                    three.f(e)
                }
            }

            4 -> {
                one as DefaultSurfaceProcessor
                two as DynamicRange
                three as Map<*, *>
                four as CallbackToFutureAdapter.Completer<Any?>
                // four.b(null) is reached only when one.a.e returns normally; a RuntimeException
                // goes to four.d instead, and other Throwables propagate out of run().
                try {
                    one.a.e(two, three)
                    four.b(null)
                } catch (e: RuntimeException) {
                    four.d(e)
                }
            }

            5 -> {
                one as DualSurfaceProcessor
                two as DynamicRange
                three as Map<*, *>
                four as CallbackToFutureAdapter.Completer<Any?>
                // Same steps as branch 4, with a DualSurfaceProcessor as the target.
                try {
                    one.a.e(two, three)
                    four.b(null)
                } catch (e: RuntimeException) {
                    four.d(e)
                }
            }

            6 -> {
                one as List<Scheduler>
                two as WorkGenerationalId
                three as Configuration
                four as WorkDatabase
                Schedulers.a

                // Every scheduler receives two.a first, then Schedulers.b runs once with the
                // configuration, the database and the whole list; an empty list skips the loop but
                // still reaches Schedulers.b.
                for (scheduler in one) {
                    scheduler.e(two.a)
                }
                Schedulers.b(
                    three,
                    four,
                    one
                )
            }

            7 -> {
                one as EventQueueManager
                two as Context
                three as EventGroup
                four as JSONArray
                // Forwards the context, event group and JSON array to one.l.k, with null and false
                // fixed as the last two arguments.
                one.l.k(
                    two,
                    three,
                    four,
                    null,
                    false
                )
            }

            else -> {
                // Default branch: any code other than 0 to 7, negative ones included, is treated
                // as a tracking request with these four types.
                one as SdkInstance
                two as Context
                three as String
                four as Properties
                MoEAnalyticsHelper.a
                CoreInstanceProvider.e(
                    one
                )
                    .j(two, three, four)
            }
        }
    }
}
