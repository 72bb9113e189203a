/*
 * Finishes activateRingBack. Success posts a fragment update after two seconds. Failure closes the
 * progress dialog, restores the row at its position and shows the message. Both do nothing once
 * the fragment is detached.
 */
package com.vallevel.rbtsdkui.fragment

import android.os.Handler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO

/**
 * API call back for ringtone activation
 */
internal class RingtoneActivateCallback(@JvmField val fragment: FragmentActRbt,
                                         private val position: Int,
                                         private val item: UserActivityRbtDTO) : AppBaselineCallback<String?> {

    override fun success(message: String?) {

        if (!fragment.isAdded) return

        Handler().postDelayed(FragmentUpdateRunnable(this, 0), 2000)
    }

    override fun failure(message: String) {
        if (!fragment.isAdded) return

        fragment.progressDialog!!.dismiss()

        // Replace the actual item with this item
        fragment.replaceItem(position, item)

        fragment.baseActivity.showInfoMessage(message)
    }
}
