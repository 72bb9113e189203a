// Stand-in for ZOLOZ eKYC SDK (zolozkit / hummer): not served by the registry; a plain
// stand-in for the identity check: there is no camera flow or ZOLOZ server here, so every eKYC
// session ends unverified ("USER_CANCELLED") unless a test sets nextResponse itself.
package com.ap.zoloz.hummer.api

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** What a session asks for: ids, the client config from the server and the SDK settings. */
class EkycRequest {
    var bizConfig: HashMap<String, Any> = HashMap()
    var eKYCId: String? = null
    var clientCfg: String? = null
    val eKYCConfig: HashMap<String, String> = HashMap()
}

/** How a session ended. */
data class EkycResponse(val eKYCId: String?, val code: String, val subCode: String?)

fun interface IEkycCallback {
    fun onCompleted(response: EkycResponse)
}

class EkycFacade private constructor() {

    /** Sessions started, in order. */
    val requests: MutableList<EkycRequest> = java.util.Collections.synchronizedList(mutableListOf())

    /** The code the next session ends with; "USER_CANCELLED" unless a test sets it. */
    @Volatile
    var nextResultCode: String = CODE_CANCELLED

    fun startEkyc(request: EkycRequest, callback: IEkycCallback) {
        requests.add(request)
        val response = EkycResponse(request.eKYCId, nextResultCode, null)
        Handler(Looper.getMainLooper()).post { callback.onCompleted(response) }
    }

    companion object {
        const val CODE_SUCCESS = "SUCCESS"
        const val CODE_CANCELLED = "USER_CANCELLED"

        private val instance = EkycFacade()

        @JvmStatic
        fun getInstance(): EkycFacade = instance
    }
}

object BaseFacade {

    /** The device and app facts the eKYC server asks for at init, as JSON. */
    @JvmStatic
    fun getMetaInfo(activity: Activity): String {
        val versionName = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return JSONObject()
            .put("appName", activity.packageName)
            .put("appVersion", versionName ?: "")
            .put("deviceType", "android")
            .put("deviceModel", Build.MODEL ?: "")
            .put("osVersion", Build.VERSION.RELEASE ?: "")
            .toString()
    }
}
