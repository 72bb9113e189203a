/*
 * Lets one class serve many unrelated callback interfaces from Play Services, CameraX, Compose,
 * Material, Firebase, datatransport and SQLite. Each override casts the untyped target to the type
 * it needs and delegates to it. Overrides shared by several callers, such as onSuccess, execute,
 * attachCompleter, then(task), handle and m, branch on kind. Overrides without a when ignore kind.
 * An instance works only for the interfaces whose cast matches its target, and a mismatched target
 * and kind pair fails with ClassCastException when the callback fires. The longest path, e, reads
 * a weights file into named tensors, renames them, builds a Model and passes it to each task
 * handler in target.
 */
package app.async.callbacks

import android.content.Context
import android.os.SystemClock
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.d
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.FocusFinderCompat
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.clevertap.android.sdk.inbox.CTInboxController
import com.clevertap.android.sdk.task.OnSuccessListener
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.vallevel.rbtsdkui.bottomsheet.action.BSLARecyclerViewAdapter
import com.evnorex.robi_airtel_super_app.ui.components.LambdaDispatcher
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.DispatchFunction0
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.PaymentMethodsResultCallback
import com.evnorex.robi_airtel_super_app.ui.features.vas.manage.ManageVasResultCallback

import handlers.TaskHandlerAction
import listeners.ResultCallback
import unnamed.StringBuilders

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

class TaskCallbackAdapter(
    val target: Any?,
    val kind: Int,
) :
    OnCompleteListener<Any?>,
    FileDownloadTask.Callback,
    ActivityResultCallback<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter,
    CorePixelDp,
    SupportSQLiteOpenHelper.Factory,
    OnSuccessListener<Any?>,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    MaterialShapeDrawable.OnCornerSizeChangeListener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    ComponentFactory<Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    BSLARecyclerViewAdapter.RecyclerClickListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    OnFailureListener {

    /**
     * Kinds 25, 26 and 27 pass result to the callback type cast for that kind. Kind 9 does not use
     * result. Any other kind, including the 0 used by ReviewFlowListener, passes result to
     * ManageVasResultCallback.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            9 -> {
                (target as CTInboxController).g
            }

            25 -> {
                (target as ResultCallback).invoke(result)
            }

            26 -> {
                (target as LambdaDispatcher).invoke(result)
            }

            27 -> {
                (target as PaymentMethodsResultCallback).invoke(result)
            }

            else -> {
                (target as ManageVasResultCallback).invoke(result)
            }
        }
    }

    /**
     * Takes the string returned by SessionEvents.b.b for the event and returns its UTF-8 bytes.
     * Any input that is not a SessionEvent throws ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        val event = o as SessionEvent
        EventGDTLogger.b
        val encoded = SessionEvents.b.b(event)
        event.a.name
        return encoded.toByteArray(Charsets.UTF_8)
    }

    // Cycles the bottom sheet between its collapsed, half-expanded and expanded states.
    override fun b(view: View): Boolean {
        BottomSheetDragHandleView.r
        val handleView = target as BottomSheetDragHandleView
        val behavior: BottomSheetBehavior<*>? = handleView.d
        val handled: Boolean
        if (behavior != null) {
            val fitToContents = behavior.b
            val state = behavior.n0
            // Worked values for the number passed to behavior.a: from state 4 it is 3 when
            // behavior.b is true and 6 otherwise. From state 3 it is 4 when behavior.b is true and
            // 6 otherwise. From any other state it is 3 when handleView.f is true and 4 when it is
            // false.
            var newState = 6
            var fallbackState = 3
            if (state == 4) {
                if (fitToContents) {
                    newState = fallbackState
                }
            } else if (state == 3) {
                if (fitToContents) {
                    newState = 4
                }
            } else {
                if (!handleView.f) {
                    fallbackState = 4
                }
                newState = fallbackState
            }
            behavior.a(newState)
            handled = true
        } else {
            // When handleView.d is null nothing is changed, and false tells the caller the command
            // was not handled.
            handled = false
        }
        return handled
    }

    override fun onFailure(exception: Exception) {
        // Only a ResolvableApiException sets the MutableState target to false; any other failure
        // leaves its value unchanged.
        if (exception is ResolvableApiException) {
            (target as MutableState<Any?>).value = false
        }
    }

    /**
     * The Qualified target is passed with the container each time the component is created.
     */
    override fun create(container: ComponentContainer): Any? =
        RemoteConfigRegistrar.a(target as Qualified<*>, container)

    @Suppress("UNCHECKED_CAST")
    override fun e(file: File) {
        // Target must be the list of task handlers that wait for this model; each one is notified
        // only if the whole chain below produces a Model.
        val slaves = target as ArrayList<ModelManager.TaskHandler>
        Utils.a
        // Weights file layout: a 4-byte little-endian header length, a JSON header of tensor
        // shapes keyed by name, then the float data of each tensor in sorted key order.
        val weights: HashMap<String, MTensor>? = run parse@{
            // When CrashShieldHandler.b(Utils::class.java) is true, the file is not opened and
            // weights stays null.
            if (!CrashShieldHandler.b(Utils::class.java)) {
                try {
                    try {
                        val stream: InputStream = FileInputStream(file)
                        // available() sizes the buffer, so the whole file is held in one array,
                        // and every later offset indexes into it.
                        val available = stream.available()
                        val dataStream = DataInputStream(stream)
                        val bytes = ByteArray(available)
                        dataStream.readFully(bytes)
                        dataStream.close()
                        // A file under 4 bytes, or one whose header length points past the end,
                        // leaves the run block and yields null.
                        if (available >= 4) {
                            val header = ByteBuffer.wrap(bytes, 0, 4)
                            header.order(ByteOrder.LITTLE_ENDIAN)
                            val jsonLength = header.int
                            // Example: a header value of 20 puts the JSON at bytes 4 to 23, and
                            // the first tensor's data starts at offset 24.
                            var offset = jsonLength + 4
                            if (available >= offset) {
                                val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                                val names = json.names()
                                val length = names.length()
                                val keys = arrayOfNulls<String>(length)
                                for (i in 0 until length) {
                                    keys[i] = names.getString(i)
                                }
                                // Sorting the names fixes the order in which tensor data is read,
                                // so the writer must lay the floats out in this sorted order, not
                                // in the JSON key order.
                                keys.sort()
                                val tensors = HashMap<String, MTensor>()
                                for (i in 0 until length) {
                                    val key = keys[i]
                                    if (key != null) {
                                        val shapeArray: JSONArray = json.getJSONArray(key)
                                        val rank = shapeArray.length()
                                        val shape = IntArray(rank)
                                        var size = 1
                                        for (j in 0 until rank) {
                                            shape[j] = shapeArray.getInt(j)
                                            size *= shape[j]
                                        }
                                        // Each element is a 4-byte float, so a shape of [2, 3]
                                        // gives size 6 and 24 bytes, and offset moves forward by
                                        // 24.
                                        val byteCount = size * 4
                                        val nextOffset = offset + byteCount
                                        // One tensor that would read past the end makes the whole
                                        // result null, discarding any tensors already read.
                                        if (nextOffset > available) {
                                            return@parse null
                                        }
                                        val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                        data.order(ByteOrder.LITTLE_ENDIAN)
                                        val tensor = MTensor(shape)
                                        // Exactly size floats are copied into tensor.c from the
                                        // little-endian view starting at offset.
                                        data.asFloatBuffer().get(tensor.c, 0, size)
                                        tensors[key] = tensor
                                        offset = nextOffset
                                    }
                                }
                                return@parse tensors
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    // A Throwable that reaches this catch is passed to CrashShieldHandler.a with
                    // Utils as the class, and weights becomes null.
                    CrashShieldHandler.a(e, Utils::class.java)
                }
            }
            null
        }
        // Names found as keys in the map from Model.n are stored under their mapped value, and
        // other names keep their own. A key mapped to null makes the whole result null. When two
        // names end up with the same key, the one iterated later overwrites the earlier.
        val renamedWeights: HashMap<String, MTensor>? = run rename@{
            if (weights != null) {
                val result = HashMap<String, MTensor>()
                Model.m
                // When CrashShieldHandler.b(Model::class.java) is true or reading Model.n throws,
                // mapping is null.
                val mapping: Map<String, String>? = if (!CrashShieldHandler.b(Model::class.java)) {
                    try {
                        Model.n as Map<String, String>?
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, Model::class.java)
                        null
                    }
                } else {
                    null
                }
                for ((name, tensor) in weights) {
                    var key = name
                    if (mapping!!.containsKey(name)) {
                        key = mapping[name] ?: return@rename null
                    }
                    result[key] = tensor
                }
                return@rename result
            }
            null
        }
        // If the Model constructor throws, model stays null and no handler in the list is called.
        val model: Model? = if (renamedWeights != null) {
            try {
                Model(renamedWeights)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (handler in slaves) {
                // The rule key starts with handler.a and an underscore.
                // StringBuilders.appendToString then extends it with handler.d and "_rule".
                val builder = StringBuilder().append(handler.a).append('_')
                val ruleKey = StringBuilders.appendToString(handler.d, "_rule", builder)
                ModelManager.TaskHandler.i
                // Each handler gets its own TaskHandlerAction holding that handler and the shared
                // model. The action is passed with handler.c and the key to
                // ModelManager.TaskHandler.Companion.b.
                val action = TaskHandlerAction(0, handler, model)
                val ruleFile = handler.c
                ModelManager.TaskHandler.Companion.b(ruleFile, ruleKey, action)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Kinds 11 and 12 return what the store call returns. Kind 13 and the default return null
        // after their call. The default passes each TransportContext from initializer.b.W(), with
        // the value 1, to initializer.c.a.
        return when (kind) {
            11 -> (target as ClientHealthMetricsStore).c()
            12 -> (target as EventStore).cleanUp()
            13 -> {
                (target as Uploader).i.a()
                null
            }
            else -> {
                val initializer = target as WorkInitializer
                for (context in initializer.b.W() as Iterable<TransportContext>) {
                    initializer.c.a(context, 1)
                }
                null
            }
        }
    }

    override fun f(response: ImageResponse?) {
        // The response may be null and is passed through unchanged together with the target view.
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned string only labels the future. Kind 3 adds the uptime in milliseconds, so
        // labels of separate fetches differ. Any other kind treats target as an AudioSource.
        return when (kind) {
            3 -> {
                val observable = target as LiveDataObservable<*>
                // Work is posted to the executor from CameraXExecutors.d() instead of running on
                // the calling thread; the d object receives the observable, the completer and 3.
                CameraXExecutors.d().execute(d(observable, completer, 3))
                "$observable [fetch@${SystemClock.uptimeMillis()}]"
            }
            else -> {
                val audioSource = target as AudioSource
                // The source is released on its own executor, which then resolves the completer.
                audioSource.a.execute(androidx.camera.video.internal.audio.b_2(0, audioSource, completer))
                "AudioSource-release"
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        ConfigFetchHandler.k
        // The earlier result is ignored, and the returned task is already complete with the
        // FetchResponse held in target.
        return Tasks.forResult(target as ConfigFetchHandler.FetchResponse)
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 19 returns whatever the Callable produces. Any other kind runs the Runnable and
        // returns a task already complete with null. In both cases the incoming task is not
        // inspected.
        return when (kind) {
            19 -> (target as Callable<*>).call()
            else -> {
                (target as Runnable).run()
                Tasks.forResult(null)
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        val target = target
        // Kind 17 stores the component from the provider in proxy.b through set. Other kinds pass
        // the target listener to method a of the interop that the provider returns.
        when (kind) {
            17 -> {
                CrashlyticsNativeComponentDeferredProxy.c
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(component)
            }
            else -> {
                (provider.get() as FirebaseRemoteConfigInterop).a(target as CrashlyticsRemoteConfigListener)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        (target as DispatchFunction0).invoke()
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The helper is built for the target context, not for the incoming configuration's own
        // context. Only b and c are copied over, and d and e are forced to true.
        val context = target as Context
        val builder = SupportSQLiteOpenHelper.Configuration.Builder(context)
        builder.b = configuration.b
        val callback = configuration.c
        builder.c = callback
        builder.d = true
        builder.e = true
        return FrameworkSQLiteOpenHelperFactory().create(builder.a())
    }

    override fun m(f: Float): Float {
        val target = target
        // Kind 6 converts through Density.d1. Other kinds multiply by the density of State.k, so f
        // of 8 at density 2.5 gives 20.
        return when (kind) {
            6 -> {
                Dp.b
                (target as Density).d1(f)
            }
            else -> (target as State).k.density * f
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        ((target as androidx.compose.runtime.State<*>).value as (Any?) -> Any?).invoke(result)
    }
}
