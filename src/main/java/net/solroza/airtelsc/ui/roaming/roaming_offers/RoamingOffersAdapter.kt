package net.solroza.airtelsc.ui.roaming.roaming_offers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse.RoamingPack
import net.solroza.airtelsc.utils.ConnectionType

/**
 * The roaming packs on offer: name, validity and price per row; a tap picks the pack.
 * [isFromPlanSelection] is true when the top-up's plan sheet lists them (the rows are the same).
 */
class RoamingOffersAdapter(
    val isFromPlanSelection: Boolean = false,
    private val onItemClicked: (RoamingPack) -> Unit
) : RecyclerView.Adapter<RoamingOffersAdapter.PackViewHolder>() {

    private var packs: List<RoamingPack> = emptyList()

    /** The user's connection type as given with the last list. */
    var connectionType: ConnectionType? = null
        private set

    class PackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(roamingPackList: List<RoamingPack>?, connectionType: ConnectionType?) {
        packs = roamingPackList.orEmpty()
        this.connectionType = connectionType
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PackViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        val pack = packs[position]
        holder.name.text = pack.packName
        holder.detail.text = listOfNotNull(pack.validityText, pack.price?.let { "৳ $it" }).joinToString(" · ")
        holder.itemView.setOnClickListener { onItemClicked(pack) }
    }

    override fun getItemCount() = packs.size
}
