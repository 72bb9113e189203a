// Stand-in for the GoonGoon music SDK (not served by any registry): the legacy screens start it
// for the signed-in number. The SDK's own player UI can't be had, so start() reports the start,
// records the launch and ends the session at once (onExit); onLoaded is never reached.
package goongoon

import android.app.Activity

class GoonGoonManager(
    private val mobileNumber: String?,
    private val activity: Activity,
    private val onStartListener: () -> Unit,
    private val onLoadedListener: () -> Unit,
    private val onExitListener: () -> Unit
) {
    fun start() {
        onStartListener()
        launches.add(mobileNumber)
        onExitListener()
    }

    companion object {
        /** The numbers the SDK was started for, oldest first. */
        val launches = mutableListOf<String?>()
    }
}
