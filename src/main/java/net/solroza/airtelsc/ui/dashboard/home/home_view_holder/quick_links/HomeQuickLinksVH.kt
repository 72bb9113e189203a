package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.quick_links

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.HomeQuickLinksBinding
import net.solroza.airtelsc.model.bus_model.MorePageMenuItemClickBusModel
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.ui.dashboard.more.serviceKey
import org.greenrobot.eventbus.EventBus

/**
 * The home feed's quick links, one row per link in page order. A link's key is a feature key: a tap on a
 * link whose key is a More page menu entry's service key posts that entry's click, which opens it as the More page does.
 */
class HomeQuickLinksVH(val binding: HomeQuickLinksBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindQuickLinks(quickLinks: QuickLinkPages?) {
        binding.root.removeAllViews()
        quickLinks?.pages?.forEach { page ->
            page?.forEach { link ->
                val menuKey = MorePageMenuKey.entries.firstOrNull { it.serviceKey == link.key }
                binding.root.addView(TextView(binding.root.context).apply {
                    text = link.title
                    menuKey?.let { key ->
                        setOnClickListener { EventBus.getDefault().post(MorePageMenuItemClickBusModel(key)) }
                    }
                })
            }
        }
    }
}
