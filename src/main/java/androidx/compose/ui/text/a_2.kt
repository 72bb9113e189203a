/*
 * A two-argument function object that runs one of several unrelated actions, picked by the integer
 * a, on the captured value b cast to whatever that action needs. Tags 0 to 5 cover a rectangle
 * inclusion test, a saver call, an in-app frequency-limit check, a dropdown selection update, a
 * boolean callback and error-response routing. Any other tag runs a coroutine-context fold step
 * that checks which coroutine an emission comes from.
 */
package androidx.compose.ui.text

import android.graphics.RectF
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.toComposeRect
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import com.clevertap.android.sdk.inapp.InAppController
import com.clevertap.android.sdk.inapp.evaluation.EvaluationManager
import com.clevertap.android.sdk.inapp.evaluation.LimitAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscriptionErrorResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureLandingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.VasSubscriptionDetailsViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * The tag is fixed at construction, so an instance always runs the same branch, and any tag
 * outside 0 to 5 falls into the final branch.
 */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val b = this.b
        when (a) {
            0 -> {
                // The strategy is given Compose rectangles, so both Android RectF arguments are
                // converted before the check.
                val expectedAabbQuery = (first as RectF).toComposeRect()
                val glyphAabb = (second as RectF).toComposeRect()
                return (b as TextInclusionStrategy).isIncluded(expectedAabbQuery, glyphAabb)
            }
            1 -> {
                val scope = first as SaverScope
                val state = second as MutableState<*>
                // The saver, scope and state are passed through unchanged, and that call's result
                // is returned as is.
                return SavedStateHandleSaverKt.b(b as Saver<*, *>, scope, state)
            }
            2 -> {
                val inAppJson = first as JSONObject
                val inAppId = second as String
                val controller = b as InAppController
                // A missing "frequencyLimits" key becomes an empty array, so the loop adds nothing
                // and the check receives an empty list.
                val frequencyLimits = inAppJson.optJSONArray("frequencyLimits") ?: JSONArray()
                val limitObjects = ArrayList<JSONObject>()
                val length = frequencyLimits.length()
                for (index in 0 until length) {
                    val item = frequencyLimits.get(index)
                    // Entries that are not JSON objects, such as numbers or strings, are skipped
                    // without error.
                    if (item is JSONObject) {
                        limitObjects.add(item)
                    }
                }
                val limitAdapters = limitObjects.map { LimitAdapter(it) }.toMutableList()
                val evaluationManager: EvaluationManager = controller.v
                // The branch returns the opposite of the check's result, so a false from the check
                // yields true here.
                return !evaluationManager.c.b(inAppId, limitAdapters)
            }
            3 -> {
                val index = first as Int
                val item = second as DropdownItem
                val model = b as AutoPayConfigureLandingViewModel
                val selection = model.selectedDropdownItems
                // A fresh map is built and assigned rather than changing the current one, so the
                // state always receives a new value. An existing entry at the same index is
                // replaced: {0: A} with index 1 and item B becomes {0: A, 1: B}.
                val items = HashMap(selection.value)
                items[index] = item
                selection.value = items
                return Unit
            }
            4 -> {
                val option = first as Int
                (b as Function1<Boolean, Unit>).invoke(option == 1)
                return Unit
            }
            5 -> {
                // The first argument is ignored in this branch, and the error may be null.
                val error = second as CommonError.Error?
                val model = b as VasSubscriptionDetailsViewModel
                val rawErrorString = error?.rawErrorString
                val response: VasSubscriptionErrorResponse? =
                    if (rawErrorString != null) {
                        try {
                            val type = object : TypeToken<VasSubscriptionErrorResponse>() {}.type
                            Gson().fromJson<VasSubscriptionErrorResponse>(rawErrorString, type)
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                    } else {
                        null
                    }
                val errorState = model.errorState
                // Only a parsed body whose errorResponse.vas is non-null goes to
                // subscriptionErrorState. Every other case stores the raw error, which is null
                // when no error was given.
                if (response == null) {
                    errorState.value = error
                } else if (response.errorResponse?.vas == null) {
                    errorState.value = error
                } else {
                    model.subscriptionErrorState.value = response
                }
                return Unit
            }
            else -> {
                // Counts matching context elements; an emission from another coroutine is rejected
                val count = first as Int
                // The arguments are the running count and one element of the emitting context.
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (b as SafeCollector<*>).collectContext[key]
                if (key !== Job) {
                    // A non-Job element must be the very same instance as the collector's element.
                    // A mismatch yields Int.MIN_VALUE instead of throwing.
                    return if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
                val collectJob = collectElement as Job?
                var emissionParent: Job? = null
                var current: Job? = element as Job
                // The walk climbs through ScopeCoroutine wrappers until it meets the collector's
                // job or a job of another kind. If the chain ends first, emissionParent stays
                // null.
                while (current != null) {
                    if (current === collectJob || current !is ScopeCoroutine<*>) {
                        emissionParent = current
                        break
                    }
                    // A missing handle makes current null and ends the walk.
                    val handle = JobSupport.b.get(current) as ChildHandle?
                    current = handle?.parent
                }
                // Two nulls compare equal here, so a context with no job on either side passes.
                if (emissionParent !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // The job element adds to the count only when the collector has a job: a count of
                // 2 stays 2 when collectJob is null.
                return if (collectJob != null) count + 1 else count
            }
        }
    }
}
