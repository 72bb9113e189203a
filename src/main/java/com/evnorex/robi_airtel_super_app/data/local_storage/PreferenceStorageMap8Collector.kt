/*
 * Decodes each upstream JSON string into an EasyPlanConfig with Gson and emits it. When decoding
 * or the cast fails, it emits null instead of failing the flow.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.gen_utils.logException

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap8Collector(val downstream: FlowCollector<EasyPlanConfig?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        var config: EasyPlanConfig? = null
        // Parse errors are logged and yield null; any other failure is logged under SAFELY_HANDLED.
        try {
            val parsed: Any? = try {
                // The TypeToken captures the nullable EasyPlanConfig type, so Gson knows which
                // class to build.
                val type = object : TypeToken<EasyPlanConfig?>() { }.type
                // Gson returns null for null input, so an unset preference reaches downstream as
                // null without an exception.
                Gson().fromJson<Any?>(value, type)
            } catch (err: Exception) {
                logException(err)
                null
            }
            config = parsed as EasyPlanConfig?
        } catch (err: Exception) {
            // On the JVM, kotlinx.coroutines' CancellationException is this same type, so
            // coroutine cancellation is rethrown and still stops collection.
            if (err is CancellationException) {
                throw err
            }
            Logger.t("SAFELY_HANDLED").d(err)
        }
        // The emit sits outside both try blocks, so exceptions from downstream propagate instead
        // of being logged here. After any caught failure, config is null.
        return downstream.emit(config)
    }
}
