/*
 * Adds two horizontal RecyclerViews to the binding's root when the holder is built: first the
 * hot-deal packs, then the recommended packs. Each row keeps its own adapter for the life of the
 * holder. bind() only pushes new lists into those adapters, so rebinding a recycled holder never
 * adds more rows.
 */
package hotdeals

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.HotDealsBinding
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.ui.dashboard.offer.internet.InternetPacksAdapter
import net.solroza.airtelsc.ui.dashboard.recommended_pack.RecommendedPack
import net.solroza.airtelsc.ui.dashboard.recommended_pack.RecommendedPackOfferAdapter

/** The home feed's hot deals: the hot-deal packs, then the recommended packs, as horizontal lists. */
class HotDealsViewHolder(val binding: HotDealsBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each call makes a new horizontal list and appends it to the root, so the order of the calls
     * in init decides the order of the rows on screen.
     */
    private fun list() = RecyclerView(binding.root.context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.addView(this)
    }
    private val packsAdapter = InternetPacksAdapter(fixedWidthItems = true)
    private val recommendedAdapter = RecommendedPackOfferAdapter()

    init {
        list().adapter = packsAdapter
        list().adapter = recommendedAdapter
    }

    fun bind(packages: ArrayList<DataPackage>, recommendedPacks: ArrayList<RecommendedPack>?) {
        packsAdapter.submitPacks(packages)
        // A null recommended list is passed on as an empty list, never as null.
        recommendedAdapter.setData(recommendedPacks ?: arrayListOf())
    }
}
