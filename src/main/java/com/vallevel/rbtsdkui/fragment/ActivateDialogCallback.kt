/*
 * Handles the result of the song fetch started from the activation dialog. On success it posts a
 * fragment update after two seconds; on failure it closes the progress dialog and shows the
 * message, unless the fragment is detached.
 */
package com.vallevel.rbtsdkui.fragment

import android.os.Handler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback

/**
 * API call back after ringtone activation
 */
internal class ActivateDialogCallback(@JvmField val parent: ActivateDialogListener) : AppBaselineCallback<String?> {

    override fun success(message: String?) {
        Handler().postDelayed(FragmentUpdateRunnable(this, 1), 2000)
    }

    override fun failure(message: String) {

        if (!parent.fragment.isAdded) return

        parent.fragment.progressDialog!!.dismiss()
        parent.fragment.baseActivity.showInfoMessage(message)
    }
}
