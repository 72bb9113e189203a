// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.model.network

import org.json.JSONObject

/** What every SDK request carries: the app id and the default query parameters. */
open class BaseRequest(val appId: String, val defaultParams: JSONObject) {

    constructor(request: BaseRequest) : this(request.appId, request.defaultParams)
}
