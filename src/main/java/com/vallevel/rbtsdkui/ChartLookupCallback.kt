/*
 * Second step of the view-all flow started by ProfileCallback: once fetchUserProfile succeeds,
 * reads type, query and language back from that callback. For music it opens the requested chart
 * through a deep-link intent. For name tunes it searches songs and lets NameTuneLaunchCallback
 * open the results. A null or other type does nothing.
 */
package com.vallevel.rbtsdkui

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.deep.DeepLinker
import com.vallevel.rbtsdkui.sdkexception.SDKConstants.ETYPE
import com.vallevel.rbtsdkui.sdkexception.SDKUtils
import com.vallevel.rbtsdkui.util.Logger

class ChartLookupCallback(
    val outer: ProfileCallback
) : AppBaselineCallback<String?> {
    override fun success(jsonObject: String?) {
        val etype = outer.etype
        val query = outer.query
        if (etype != null && etype == ETYPE.MUSIC) {
            val chartList = SDKUtils.getRequestedChart(query, outer.languageCode)
            val intent = DeepLinker.buildDeepLinkIntent(RbtSdkClient.mContext, "chart", chartList.chartId, chartList.chartName)
            FlowManager.routeLaunchIntent(RbtSdkClient.mContext, intent)
        } else if (etype != null && etype == ETYPE.NAMETUNE) {
            AppManager.getInstance().connector.searchSongs(0, query, null, NameTuneLaunchCallback(this))
        }
    }

    override fun failure(error: String) {
        Logger.init()
    }

}
