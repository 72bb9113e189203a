/*
 * Runs one of many unrelated deferred tasks. The constructor stores an integer action code and one
 * target object. run() switches on that code, casts the target to the type the branch expects, and
 * calls one step on it. The code must match the target's type, or the cast throws. Any code with
 * no branch of its own, negative ones included, falls to the AlertDialog.Builder branch. Instances
 * hold no state beyond the code and target; branches touch only their target and static members of
 * the types they name.
 */
package actions

import android.app.Activity
import android.app.AlertDialog
import android.os.Process
import android.os.Trace
import android.view.View
import android.widget.EditText
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.node.b_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.d
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetDigitalCredentialController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import com.clevertap.android.sdk.Utils
import com.clevertap.android.sdk.variables.CTVariables
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.common.util.concurrent.ListenableFuture
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.logger.RemoteLogHandler
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.inapp.internal.model.actions.DismissAction
import com.moengage.inapp.model.enums.ActionType
import app.async.callbacks.TaskCallbackAdapter
import kotlinx.coroutines.Job

/**
 * The primary constructor is private, so callers choose a code through the secondary constructors,
 * whose argument order differs from the stored order.
 */
class ActionRunnable private constructor(
    val action: Int,
    val one: Any?
) : Runnable {

    /**
     * Takes the target first and the code second; for example ActionRunnable(button, 24) stores
     * action 24 with the button as target.
     */
    constructor(one: Any?, action: Int) : this(action, one)

    /**
     * Fixes the code at 3 and keeps only the surface; the string argument is not stored.
     */
    constructor(one: String?, two: DeferrableSurface?) : this(
        3, two)

    /**
     * Fixes the code at 9 and keeps only the callbacks; the boolean argument is not stored.
     */
    constructor(callbacks: AudioSource.AudioSourceCallback?, registered: Boolean) : this(
        9, callbacks)

    override fun run() {
        when (action) {
            0 -> {
                one as ViewObserver
                // Returns early when CrashShieldHandler.b answers true for ViewObserver; any
                // Throwable escaping the body is handed to CrashShieldHandler.a with the same
                // class, while ordinary Exceptions are swallowed by the inner catch.
                if (CrashShieldHandler.b(ViewObserver::class.java)) return
                try {
                    try {
                        var rootView: View = AppEventUtility.a(
                            one.a.get() as Activity?
                        )!!
                        // When one.a.get() yields null the branch returns before walking any
                        // views.
                        val activity: Activity = one.a.get() as Activity?
                            ?: return
                        var viewTree =
                            SuggestedEventViewHierarchy.a(
                                rootView
                            )
                        for (view in viewTree) {
                            // ignore sensitive views
                            if (SensitiveUserDataUtils.a(view)) continue
                            var text =
                                SuggestedEventViewHierarchy.d(
                                    view
                                )
                            // Only text of 1 to 300 characters is passed on along with the
                            // activity's local class name; an empty label or a 301-character label
                            // is skipped.
                            if (text.isEmpty() || text.length > 300) {
                            } else {
                                val activityName = activity.localClassName
                                ViewOnClickListener.Companion.b(
                                    view,
                                    rootView,
                                    activityName
                                )
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.a(t, ViewObserver::class.java)
                }

            }

            1 -> {
                one as CameraStateRegistry.OnOpenAvailableListener
                one.a()
            }

            2 -> {
                one as CameraStateRegistry.OnConfigureAvailableListener
                one.a()
            }

            3 -> {
                one as DeferrableSurface
                // cause records any exception from the try block, so the finally clause can tell a
                // failure from the early return taken on success.
                var cause: Exception? = null
                try {
                    one.e.get() // Ignored the future.
                    DeferrableSurface.n.decrementAndGet()
                    DeferrableSurface.m.get()
                    one.e()
                    return
                } catch (e: Exception) {
                    cause = e
                } finally {
                    // On success cause stays null and finally does nothing; on failure the
                    // exception is wrapped in an IllegalArgumentException whose message reports
                    // one.c as closed and one.b as use_count, thrown while holding the lock on
                    // one.a.
                    if (cause != null) {
                        one.toString()
                        Logger.b("DeferrableSurface")
                        synchronized(one.a) {
                            throw IllegalArgumentException(
                                "DeferrableSurface ${one} [closed: ${one.c}, use_count: ${one.b}] terminated with unexpected exception.",
                                cause
                            )
                        }
                    }
                }
            }

            4 -> {
                one as ListenableFuture<*>
                one.cancel(true)
            }

            5 -> {
                // The thread that runs this task is raised to audio priority before the wrapped
                // runnable runs, and nothing here lowers it again afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
                one as Runnable
                one.run()
            }

            6 -> {
                Futures.a
                one as CallbackToFutureAdapter.Completer<Any?>
                one.b(null)
            }

            7 -> {
                one as DualSurfaceProcessor
                one.f = true
                one.d()
            }

            8 -> {
                one as DualSurfaceProcessorNode
                // When one.d is null no edge is touched; otherwise c() is called on every value of
                // the map.
                one.d?.values?.forEach { outputSurfaceEdge ->
                    outputSurfaceEdge.c()
                }
            }

            9 -> {
                one as AudioSource.AudioSourceCallback
            }

            10 -> {
                one as AudioStream.AudioStreamCallback
                one.a(true)
            }

            11 -> {
                one as RippleHostView
                RippleHostView.a(one)
            }

            12 -> {
                one as AndroidComposeView
                // d1 is cleared before the check, so it stays false even when the check below
                // throws.
                one.d1 = false
                // V0 must be non-null, or the !! throws, and its actionMasked must be 10, the
                // MotionEvent code for ACTION_HOVER_EXIT; any other action throws
                // IllegalStateException before O is called.
                if (one.V0!!.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                one.O(one.V0!!)
            }

            13 -> {
                one as AndroidComposeViewAccessibilityDelegateCompat
                val subtreeChangedLayoutNodes =
                    AndroidComposeViewAccessibilityDelegateCompat.Q
                run {
                    // Each step runs inside a named Trace section, and the finally blocks end each
                    // section even when the call throws, so begin and end calls stay paired.
                    Trace.beginSection("measureAndLayout")
                    try {
                        b_2.a
                        one.d.y(true)
                    } finally {
                        Trace.endSection()
                    }
                    Trace.beginSection("checkForSemanticsChanges")
                    try {
                        one.n()
                    } finally {
                        Trace.endSection()
                    }
                }
                // L is reset only after both steps finish; an exception in either step leaves it
                // unchanged.
                one.L = false
            }

            // Branches 14 to 17 each report one fixed error through a member of the controller:
            // 14, 16 and 17 use GetCredentialUnknownException, and 15 uses
            // CreateCredentialUnknownException.
            14 -> {
            one as CredentialProviderBeginSignInController
                one.h().a(GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            }

            15 -> {
                one as CredentialProviderCreatePasswordController
                one.f.a(
                    CreateCredentialUnknownException(
                        "Failed to launch the selector UI. " +
                                "Hint: ensure the `context` parameter is an Activity-based context."))
            }

            16 -> {
                one as CredentialProviderGetDigitalCredentialController
                one.g().a(
                    GetCredentialUnknownException("No provider data returned."))
            }

            17 -> {
                one as CredentialProviderGetSignInIntentController
                one.i().a(GetCredentialUnknownException(
                    "Failed to launch the selector UI. Hint: ensure the `context`" +
                            " parameter is an Activity-based context."))
            }

            18 -> {
                // A null job is allowed, and the safe call then skips it.
                one as Job?
                one?.c(null)
            }

            19 -> {
                one as Camera2CameraControl
                    // g is set to null after b(null) is called on it, so a second run finds null
                    // and does nothing.
                    one.g?.let {
                        it.b(null)
                        one.g = null
                    }
            }

            20 -> {
                one as CTVariables
                    // Run every callback of both lists; the second list is cleared afterwards.
                    synchronized(one.b) {
                        for (callback in one.b) {
                            Utils.i(callback)
                        }
                    }
                    // Each list is locked on its own. Since only one.c is cleared, the callbacks
                    // in one.b are invoked again every time this branch runs.
                    synchronized(one.c) { for (callback in one.c) {
                        Utils.i(callback)
                    }
                        one.c.clear()
                    }
            }

            21 -> {
                one as FlushReason
                // Same guard pattern as branch 0: an early return on CrashShieldHandler.b, with
                // any Throwable from the call routed to CrashShieldHandler.a.
                if (CrashShieldHandler.b(AppEventQueue::class.java)) return
                    try {
                        AppEventQueue.d(one)
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(t, AppEventQueue::class.java)
                    }
            }

            22 -> {
                one as CodelessMatcher
                if (CrashShieldHandler.b(CodelessMatcher::class.java)) return
                    try {
                        one.b()
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(t, CodelessMatcher::class.java)
                    }
            }

            23 -> {
                one as WorkInitializer
                val taskCallback = TaskCallbackAdapter(
                    one, 14
                )
                one.d.b(taskCallback)
            }

            24 -> { one as MaterialButton
                MaterialButton.a(one)
            }

            25 -> {
                one as CarouselLayoutManager
                one.c1()
            }

            26 -> {
                one as EditText
                // Request focus, then post a follow-up task to the field.
                one.requestFocus()
                one.post(d(one, 1))
            }

            27 -> { one as RemoteLogHandler
                try {
                    // h.a(true) is called before draining and h.a(false) in finally, so it is
                    // reset even when sending fails.
                    one.h.a(true)
                    // Polls batches until the queue is empty or poll returns null; a Throwable
                    // stops the loop and leaves the rest of the queue in place.
                    while (!one.g.isEmpty()) {
                        val list = one.g.poll() ?: break
                        CoreInstanceProvider.i(one.a, one.b)
                            .y(list)
                    }
                } catch (ignored: Throwable) {
                } finally {
                    one.h.a(false)
                }
            }

            28 -> { one as HtmlJavaScriptInterface
                one.a(DismissAction(ActionType.DISMISS))
            }



            else -> {
                // Default branch: every code without its own branch is treated as an
                // AlertDialog.Builder; create() builds the dialog and show() displays it on
                // screen.
                one as AlertDialog.Builder
                one.create().show()
            }


        }
    }

}
