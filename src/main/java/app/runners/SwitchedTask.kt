/*
 * Runs one of three background jobs chosen by taskType, with each job's inputs held in four
 * untyped slots and a label string. Type 0 fetches a JSON document from a URL, stores the string
 * found under label into a shared reference, and then signals a waiting thread through the given
 * lock and condition. Type 1 runs a call inside an optional trace section and reports success or
 * failure to both a LiveData and a future completer. Any other type evaluates a campaign for each
 * SDK instance and then reports job completion.
 */
package app.runners

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.tracing.Trace
import androidx.work.`ConfigurationKt$createDefaultTracer$tracer$1`
import androidx.work.Operation
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.listeners.OnJobCompleteListener
import com.moengage.core.internal.model.JobMeta
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.io.readText
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class SwitchedTask : Runnable {

    /**
     * Selects the branch in run: 0 and 1 are fixed jobs, and every other value runs campaign
     * evaluation.
     */
    val taskType: Int
    /**
     * The four slots are cast to concrete types inside each job, so their contents must match
     * taskType or run throws ClassCastException.
     */
    val primary: Any?
    val label: String
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?

    constructor(primary: Any?, label: String, secondary: Any?, tertiary: Any?, quaternary: Any?, taskType: Int) {
        this.taskType = taskType
        this.primary = primary
        this.label = label
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Shortcut for the key lookup: it fixes taskType to 0 and puts the arguments in the slots that
     * fetchKey reads.
     */
    constructor(url: URL, resultRef: Ref.ObjectRef<*>, label: String, lock: ReentrantLock, condition: Condition) {
        this.taskType = 0
        this.primary = url
        this.secondary = resultRef
        this.label = label
        this.tertiary = lock
        this.quaternary = condition
    }

    override fun run() {
        when (taskType) {
            0 -> fetchKey()
            1 -> runTracedOperation()
            else -> evaluateCampaigns()
        }
    }

    private fun fetchKey() {
        val url = primary as URL
        @Suppress("UNCHECKED_CAST")
        val resultRef = secondary as Ref.ObjectRef<Any>
        val lock = tertiary as ReentrantLock
        val condition = quaternary as Condition
        val connection = url.openConnection() as HttpURLConnection
        try {
            // The whole response body is read as text before it is parsed.
            val body = connection.inputStream.bufferedReader().readText()
            connection.inputStream.close()
            val res = JSONObject(body)
            // optString does not throw when label is absent, so only a failed request or
            // unparsable JSON skips this assignment.
            resultRef.element = res.optString(label)
        } catch (e: Exception) {
            // A failed lookup leaves the result unset
            e.message
        } finally {
            // Wake the thread waiting for the lookup, whatever its outcome
            connection.disconnect()
            // The lock must be held to call signal on its Condition; without it, signal throws
            // IllegalMonitorStateException.
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }

    private fun runTracedOperation() {
        val call = secondary as (() -> Unit)
        @Suppress("UNCHECKED_CAST")
        val state = tertiary as MutableLiveData<Operation.State>
        @Suppress("UNCHECKED_CAST")
        val completer = quaternary as CallbackToFutureAdapter.Completer<Operation.State.SUCCESS>
        val tracer = primary as `ConfigurationKt$createDefaultTracer$tracer$1`
        val tracing = Trace.d()
        try {
            // endSection in the finally block checks the same tracing flag as this call, so both
            // run or neither does.
            if (tracing) tracer.a(label)
            try {
                call()
                val s = Operation.a
                // postValue may be called from any thread, unlike setValue.
                state.postValue(s)
                completer.b(s)
            } catch (t: Throwable) {
                // Any Throwable from call becomes a FAILURE state posted to the LiveData and is
                // also handed to the completer.
                state.postValue(Operation.State.FAILURE(t))
                completer.d(t)
            }
        } finally {
            if (tracing) android.os.Trace.endSection()
        }
    }

    private fun evaluateCampaigns() {
        val context = primary as Context
        val campaignId = secondary as String
        val event = tertiary as EvaluationTriggerPoint
        // Each SDK instance evaluates the same campaign and trigger point; with no instances
        // nothing is evaluated, but completion is still reported.
        for ((_, instance) in SdkInstanceManager.c.entries) {
            // valueOf throws IllegalArgumentException if label names no CampaignModule constant,
            // and the lookup is repeated for each instance.
            val module = CampaignModule.valueOf(label)
            TriggerEvaluatorInstanceProvider.a(context, instance as SdkInstance, module).c(campaignId, event)
        }
        // The listener taken from the parameters receives a JobMeta only after the loop has
        // covered every instance.
        val params = quaternary as MoEJobParameters
        val meta = JobMeta(params.a)
        (params.b as OnJobCompleteListener).a(meta)
    }
}
