/*
 * Holds type, query and language for the view-all flow; on success it fetches the user profile,
 * passing itself to ChartLookupCallback, which reads them back.
 */
package com.vallevel.rbtsdkui

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.sdkexception.SDKConstants.ETYPE

class ProfileCallback(
    val etype: ETYPE?,
    val query: String?,
    val languageCode: String?
) : AppBaselineCallback<String?> {
    override fun success(jsonObject: String?) {
        AppManager.getInstance().connector.fetchUserProfile(ChartLookupCallback(this))
    }

    override fun failure(error: String) {
    }

}
