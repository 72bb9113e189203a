/*
 * Packs many unrelated deferred actions into one Runnable. The integer kind picks a branch, and
 * each branch casts first and second to the types it expects and calls into camera, font,
 * credential, Room, WorkManager, Adjust or Facebook code with them. The object keeps no state
 * beyond its three constructor values, so each call to run performs the same branch with the same
 * operands. A kind whose operands don't match the branch's casts fails with ClassCastException at
 * the cast. Any kind outside 0 to 28 falls through to the progress-callback branch.
 */
package app.dispatch3

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.Pair
import android.view.Surface
import android.view.View
import android.widget.EditText
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetDigitalCredentialController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.CancelWorkRunnable
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.ProgressOutputStream
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks; [kind] selects the task and
 * [first] and [second] carry its two operands.
 */
public class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = first as View
                val observer = second as MetadataViewObserver
                // When CrashShieldHandler.b returns true for MetadataViewObserver, the branch
                // returns at once. Otherwise only EditText views reach the observer, and any
                // Throwable goes to the handler's a instead of propagating out of run.
                if (CrashShieldHandler.b(MetadataViewObserver::class.java)) {
                    return
                }
                try {
                    if (view is EditText) {
                        observer.b(view)
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.a(th, MetadataViewObserver::class.java)
                }
            }
            1 -> {
                val queriedEvent = first as String
                val buttonText = second as String
                // An empty FloatArray is passed as the third argument, so the call receives the
                // event and button text with zero float values.
                val emptyArray = FloatArray(0)
                ViewOnClickListener.Companion.c(queriedEvent, buttonText, emptyArray)
            }
            2 -> {
                val completer = first as CallbackToFutureAdapter.Completer<Any?>
                // Null goes to the completer first, and then the second future is cancelled with
                // cancel(true), which allows a running task to be interrupted.
                completer.b(null)
                (second as ListenableFuture<*>).cancel(true)
            }
            3 -> {
                val dualSurfaceProcessor = first as DualSurfaceProcessor
                val fixedExecutor = dualSurfaceProcessor.c
                val surfaceOutput = second as SurfaceOutput
                // Gets a Surface from the output's L, using the processor's executor c and a
                // lambda holding the processor and output, then passes it to renderer a's g and
                // stores it in h keyed by the output.
                val surface = surfaceOutput.L(
                    fixedExecutor,
                    androidx.camera.core.internal.a_2(
                        1,
                        dualSurfaceProcessor,
                        surfaceOutput
                    )
                )
                val dualOpenGlRenderer = dualSurfaceProcessor.a
                dualOpenGlRenderer.g(surface)
                dualSurfaceProcessor.h.put(surfaceOutput, surface)
            }
            4 -> {
                var dualSurfaceProcessor = first as DualSurfaceProcessor
                // Counter e is incremented before any GL work, so it has already risen if a later
                // step throws.
                dualSurfaceProcessor.e++
                val surfaceRequest = second as SurfaceRequest
                val dualOpenGlRenderer2 = dualSurfaceProcessor.a
                val glThread = dualOpenGlRenderer2.a
                // Both GLUtils checks run on renderer fields before the SurfaceTexture is built
                // around the chosen texture.
                GLUtils.d(glThread, true)
                GLUtils.c(dualOpenGlRenderer2.c)
                // Flag f picks the input texture. True takes renderer field n and later stores the
                // SurfaceTexture in i. False takes o, stores it in j and also registers the
                // processor as frame listener.
                val isOesTarget = surfaceRequest.f
                val inputOpenGlTextureFeeder2 = if (isOesTarget) {
                    dualOpenGlRenderer2.n
                } else {
                    dualOpenGlRenderer2.o
                }
                val surfaceTexture2 = SurfaceTexture(inputOpenGlTextureFeeder2)
                val size = surfaceRequest.b
                // The default buffer is sized to the request's size b, so a 1280x720 request gives
                // a 1280x720 buffer.
                surfaceTexture2.setDefaultBufferSize(size.width, size.height)
                val surface2 = Surface(surfaceTexture2)
                // The surface goes to the request with executor c and a lambda holding both the
                // texture and the surface, which keeps them reachable for that callback.
                surfaceRequest.a(
                    surface2,
                    dualSurfaceProcessor.c,
                    androidx.camera.core.processing.concurrent.a_2(
                        dualSurfaceProcessor,
                        surfaceTexture2,
                        surface2
                    )
                )
                if (isOesTarget) {
                    dualSurfaceProcessor.i = surfaceTexture2
                } else {
                    dualSurfaceProcessor.j = surfaceTexture2
                    // Only the non-OES texture gets a listener here. It is called on handler d,
                    // while the OES texture in i gets none in this branch.
                    surfaceTexture2.setOnFrameAvailableListener(
                        dualSurfaceProcessor,
                        dualSurfaceProcessor.d
                    )
                }
            }
            5 -> {
                val fontCallback = first as ResourcesCompat.FontCallback
                val typeface = second as Typeface
                // The loaded typeface is handed on to the font callback's c.
                fontCallback.c(typeface)
            }
            6 -> {
                val controller1 = first as CredentialProviderBeginSignInController
                // Kinds 6 to 8, 14 and 17 to 20 reach a controller's callback through h(), g() or
                // i(). Responses go to onResult and exceptions go to a.
                controller1.h().onResult(
                    second as GetCredentialResponse
                )
            }
            7 -> {
                val controller2 = first as CredentialProviderBeginSignInController
                // Kinds 7 and 18 unwrap a Ref.ObjectRef and pass whatever element it holds when
                // run executes, not when this runner was built.
                controller2.h().a(
                    (second as Ref.ObjectRef<GetCredentialException>).element
                )
            }
            8 -> {
                val controller3 = first as CredentialProviderBeginSignInController
                controller3.h().a(second as GetCredentialUnknownException)
            }
            9 -> {
                // Kinds 9 to 11 read the controller's callback field f directly instead of through
                // a getter.
                val callback = (first as CredentialProviderCreatePasswordController)
                    .f
                callback.a(
                    second as CreateCredentialException
                )
            }
            10 -> {
                val controller4 = first as CredentialProviderCreatePasswordController
                val callback = controller4.f
                callback.onResult(
                    second as CreateCredentialResponse
                )
            }
            11 -> {
                val controller5 = first as CredentialProviderCreatePublicKeyCredentialController
                val callback = controller5.f
                callback.onResult(
                    second as CreateCredentialResponse
                )
            }
            12 -> {
                // Kinds 12, 13, 15 and 16 receive the callback itself as first, with no controller
                // around it.
                val callback = first as CredentialManagerCallback<CreateCredentialResponse, *>
                callback.onResult(second as CreateCredentialResponse)
            }
            13 -> {
                val callback2 = first as CredentialManagerCallback<*, Exception>
                callback2.a(second as Exception)
            }
            14 -> {
                val controller6 = first as CredentialProviderGetDigitalCredentialController
                controller6.g().onResult(
                    second as GetCredentialResponse
                )
            }
            15 -> {
                val callback3 = first as CredentialManagerCallback<*, GetCredentialException>
                callback3.a(
                    second as GetCredentialException
                )
            }
            16 -> {
                val callback4 = first as CredentialManagerCallback<GetCredentialResponse, *>
                callback4.onResult(second as GetCredentialResponse)
            }
            17 -> {
                val controller7 = first as CredentialProviderGetSignInIntentController
                controller7.i().onResult(
                    second as GetCredentialResponse
                )
            }
            18 -> {
                val controller8 = first as CredentialProviderGetSignInIntentController
                controller8.i().a(
                    (second as Ref.ObjectRef<GetCredentialException>).element
                )
            }
            19 -> {
                val controller9 = first as CredentialProviderGetSignInIntentController
                controller9.i().a(second as GetCredentialUnknownException)
            }
            20 -> {
                val controller10 = first as CredentialProviderGetSignInIntentController
                controller10.i().a(
                    second as Exception
                )
            }
            21 -> {
                val runnable = first as Runnable
                val executor = second as TransactionExecutor
                // The executor's a runs in finally, so it is called even when the runnable throws.
                // The exception still propagates afterwards.
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
            22 -> {
                val timeLimiter = first as TimeLimiter
                val startStopToken = second as StartStopToken
                // The token and the fixed value 3 are passed to c on the limiter's field b.
                timeLimiter.b.c(startStopToken, 3)
            }
            23 -> {
                val list = first as List<ConstraintListener<Any?>>
                val trackers = second as ConstraintTracker<*>
                val listenerIterator = list.iterator()
                // Every listener gets tracker field e, which is read again on each pass. An empty
                // list does nothing.
                while (listenerIterator.hasNext()) {
                    listenerIterator.next()
                        .a(trackers.e)
                }
            }
            24 -> {
                val workDatabase = first as WorkDatabase
                // Each id string from workDatabase.F().s() is passed with the WorkManagerImpl to
                // CancelWorkRunnable.a, one at a time and in iteration order.
                val iterator = workDatabase.F().s().iterator()
                val workManagerImpl = second as WorkManagerImpl
                while (iterator.hasNext()) {
                    val str = iterator.next()
                    CancelWorkRunnable.a(workManagerImpl, str)
                }
                // The time is taken only after the loop ends, so if a call in the loop throws, no
                // last_cancel_all_time_ms preference is written.
                val currentTimeMillis = System.currentTimeMillis()
                val preference = Preference("last_cancel_all_time_ms", currentTimeMillis)
                workDatabase.A().b(preference)
            }
            25 -> {
                val workManagerImpl2 = first as WorkManagerImpl
                // The UUID is turned into its string form, the same kind of key the previous
                // branch passes to CancelWorkRunnable.a.
                val str2 = (second as UUID).toString()
                CancelWorkRunnable.a(workManagerImpl2, str2)
            }
            26 -> {
                val activityHandler = first as ActivityHandler
                val thirdPartySharing = second as AdjustThirdPartySharing
                // The argument order differs between the two Adjust kinds: U takes the sharing
                // object first, while g in the next branch takes the handler first.
                ActivityHandler.U(thirdPartySharing, activityHandler)
            }
            27 -> {
                val activityHandler2 = first as ActivityHandler
                val adjustConfig = second as AdjustConfig
                ActivityHandler.g(activityHandler2, adjustConfig)
            }
            28 -> {
                val arrayList = first as ArrayList<Any?>
                val graphRequestBatch = second as GraphRequestBatch
                val it = arrayList.iterator()
                // Each element must be an android.util.Pair holding a GraphRequest.Callback and a
                // GraphResponse. Responses are delivered in list order.
                while (it.hasNext()) {
                    val pair = it.next() as Pair<Any?, Any?>
                    val requestCallback = pair.first as GraphRequest.Callback
                    val value = pair.second
                    requestCallback.a(value as GraphResponse)
                }
                // The batch's callbacks in d are called with the batch only after every
                // per-request response has been delivered.
                val callbackIterator = graphRequestBatch.d.iterator()
                while (callbackIterator.hasNext()) {
                    callbackIterator.next().b(graphRequestBatch)
                }
            }
            else -> {
                // Reached by any kind outside 0 to 28, negatives included. Both operands must
                // still cast to these types or the branch throws.
                val progressCallback = first as GraphRequestBatch.OnProgressCallback
                val stream = second as ProgressOutputStream
                val requests = stream.a
                progressCallback.a()
            }
        }
    }
}
