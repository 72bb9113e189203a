/*
 * Handles a tap on a content item. It first records a "goon_goon" analytics event with the item
 * title and current epoch milliseconds to four providers. It then asks GoonGoonViewModel to open
 * the item, passing the owner so loading can end when the screen leaves RESUMED.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType

internal class ContentClickHandler(
    private val analyticsManager: AnalyticsManager,
    private val viewModel: GoonGoonViewModel,
    private val label: String?,
    private val owner: LifecycleOwner,
) : (ContentDTO) -> Unit {
    override fun invoke(content: ContentDTO) {
        bundleOf(
            "item_clicks" to content.title,
            "start_date" to System.currentTimeMillis(),
        ).let {
            analyticsManager.trackEvent(
                "goon_goon",
                listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                it,
            )
        }

        // A null label is sent as an empty string, so the deep link ends with an empty label=
        // value.
        viewModel.openContent(label = label.orEmpty(), contentDTO = content, owner = owner)
    }
}
