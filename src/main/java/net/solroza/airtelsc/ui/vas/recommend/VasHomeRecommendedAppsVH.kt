/*
 * A RecyclerView row that shows a fixed title above a horizontal strip of apps, and hides itself
 * when there are none. The constructor sets the title and adds the spacing decoration once per
 * holder. Each showApps call then sets visibility and installs a new TrendingAdapter and layout
 * manager.
 */
package net.solroza.airtelsc.ui.vas.recommend

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemVasHomeRecommendedAppsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.custom_view.SpacingItemDecoration
import net.solroza.airtelsc.model.vas.App
import net.solroza.airtelsc.ui.vas.trending.TrendingAdapter

class VasHomeRecommendedAppsVH(val binding: ItemVasHomeRecommendedAppsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val mContext by lazy { binding.root.context }

    init {

        binding.titleView.text = mContext.getString(R.string.recommended_apps_title)
        // The decoration is added here rather than in showApps, so rebinding the holder does not
        // stack more spacing decorations.
        binding.appsRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                itemView.context.resources.getDimensionPixelSize(R.dimen._10sdp), true
            )
        )
    }

    fun showApps(apps:List<App>?){

        // A null list and an empty list both collapse the whole row to GONE.
        if (apps.isNullOrEmpty()){
            binding.root.visibility = View.GONE
            return
        }

        if (apps.isNotEmpty()){
            binding.root.visibility = View.VISIBLE

            // Each call builds a new adapter, so the strip always shows exactly the list passed
            // in.
            val adapter = TrendingAdapter(apps)
            binding.appsRecyclerView.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            }
        }
    }
}
