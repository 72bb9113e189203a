// Stand-in for ZOLOZ eKYC SDK (zolozkit / hummer): not served by the registry; the settings
// the SDK is started with.
package com.zoloz.builder.buildconfig

import android.app.Application

/** Device id and log gateway the eKYC SDK reports with. */
class ZolozBuildConfig {
    var deviceId: String? = null
        private set
    var gwLogUrl: String? = null
        private set

    fun setDeviceId(deviceId: String?): ZolozBuildConfig = apply { this.deviceId = deviceId }

    fun setGWLogUrl(url: String?): ZolozBuildConfig = apply { gwLogUrl = url }

    fun build(): ZolozBuildConfig = this
}

/** Holds the configuration the SDK was set up with. */
object ZolozConfig {
    @Volatile
    var config: ZolozBuildConfig? = null
        private set

    @Volatile
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application, config: ZolozBuildConfig) {
        this.application = application
        this.config = config
    }
}
