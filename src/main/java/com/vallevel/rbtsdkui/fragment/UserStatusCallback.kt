/*
 * Receives the app config fetch result. Success refreshes the account row through
 * updateAccountInfo, and failure changes nothing on screen.
 */
package com.vallevel.rbtsdkui.fragment

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.util.Logger

class UserStatusCallback(private val fragment: FragmentActRbt) : AppBaselineCallback<String?> {

    override fun success(subsStatus: String?) {
        fragment.screenName
        Logger.init()

        fragment.updateAccountInfo()
    }

    override fun failure(message: String) {
        fragment.screenName
        Logger.init()
    }
}
