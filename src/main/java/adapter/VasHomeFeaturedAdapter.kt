/*
 * Holds the featured banners of the VAS home and lets VasHomeFeaturedBannerVH draw each one; this
 * class only inflates the binding and passes items to bind.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.VasHomeFeaturedBannerBinding
import net.solroza.airtelsc.model.vas.Featured
import net.solroza.airtelsc.ui.vas.revamp.viewholder.VasHomeFeaturedBannerVH

/** The VAS home's featured banners, one VasHomeFeaturedBannerVH each; setItems replaces the list. */
class VasHomeFeaturedAdapter : RecyclerView.Adapter<VasHomeFeaturedBannerVH>() {

    private var items: List<Featured> = emptyList()

    fun setItems(items: List<Featured>?) {
        // Null becomes an empty list, and every call redraws all rows.
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VasHomeFeaturedBannerVH(VasHomeFeaturedBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VasHomeFeaturedBannerVH, position: Int) = holder.bind(items[position])
}
