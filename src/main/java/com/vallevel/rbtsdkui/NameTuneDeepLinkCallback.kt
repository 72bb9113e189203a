package com.vallevel.rbtsdkui

import android.content.Intent
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO

/**
 * Name-tune deep link with an id: the search result for that id goes with the launch intent as
 * "key:data-item", then the intent is routed. A failed search routes the intent as it is.
 */
class NameTuneDeepLinkCallback(
    private val appManager: AppManager,
    private val intent: Intent
) : AppBaselineCallback<ChartItemDTO?> {
    override fun success(result: ChartItemDTO?) {
        if (result != null) {
            intent.putExtra("key:data-item", result)
        }
        FlowManager.routeLaunchIntent(appManager.context, intent)
    }

    override fun failure(message: String?) {
        FlowManager.routeLaunchIntent(appManager.context, intent)
    }
}
