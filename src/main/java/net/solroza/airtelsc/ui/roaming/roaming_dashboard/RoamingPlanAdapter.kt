/*
 * Lays a fixed set of head rows above a variable list of packs in one RecyclerView. Position 0 is
 * the plan card and position 1 the recharge or bill row; position 2 is the transfer row for
 * prepaid only, and every later position is a pack. headRows sets the offset between adapter
 * position and pack index. getItemViewType, onCreateViewHolder and onBindViewHolder all depend on
 * it, so changing the head rows means changing all three.
 */
package net.solroza.airtelsc.ui.roaming.roaming_dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemRoamingPlanBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.roaming.RoamingActivePackResponse
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse.RoamingPack
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus
import net.solroza.airtelsc.ui.roaming.roaming_transfer.RoamingTransferActivity
import net.solroza.airtelsc.utils.ConnectionType

/**
 * The roaming dashboard list: the plan status card (active packs), a recharge row (prepaid) or
 * pay-bill row (others) that runs [rechargeClickListener], for prepaid the roaming balance transfer
 * row (RoamingTransferActivity), then the packs on offer, each running [itemClickListener] when tapped.
 */
class RoamingPlanAdapter(
    private val roamingStatus: RoamingStatus?,
    private val rechargeClickListener: () -> Unit,
    private val itemClickListener: (RoamingPack) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until updatePacks runs; the plan card is bound with whatever value is here.
     */
    private var activePacks: List<RoamingActivePackResponse.PacksItem>? = null
    private var roamingPacks: List<RoamingPack> = emptyList()

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        // Nullable because simple_list_item_1, which the head rows use, has no text2.
        val detail: TextView? = view.findViewById(android.R.id.text2)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePacks(packs: List<RoamingActivePackResponse.PacksItem>?) {
        activePacks = packs
        // Only the plan card at position 0 depends on the active packs, so only that row is
        // rebound.
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRoamingPacks(packs: List<RoamingPack>?) {
        roamingPacks = packs.orEmpty()
        notifyDataSetChanged()
    }

    /** Rows before the packs: the plan card, recharge or bill, and the transfer row for prepaid. */
    private val headRows get() = if (roamingStatus?.connectionType == ConnectionType.PREPAID) 3 else 2

    /**
     * Prepaid with four packs gives 3 + 4 = 7 rows; any other type with four packs gives 6.
     */
    override fun getItemCount() = headRows + roamingPacks.size

    /**
     * minOf sends positions 1 and 2 to type 1. For prepaid, position 2 is below 3 and gets type 1,
     * while position 3 is the first pack and gets type 2.
     */
    override fun getItemViewType(position: Int) = if (position < headRows) minOf(position, 1) else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> RoamingPlanViewHolder(ItemRoamingPlanBinding.inflate(inflater, parent, false))
            1 -> RowHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))
            else -> RowHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branch order matters here: the transfer check comes before the position-1 check, and the
        // pack branch is the fallback.
        when {
            holder is RoamingPlanViewHolder -> holder.bind(activePacks)
            position == 2 && headRows == 3 && holder is RowHolder -> {
                holder.title.setText(R.string.roaming_balance_transfer)
                holder.itemView.setOnClickListener {
                    it.context.startActivity(Intent(it.context, RoamingTransferActivity::class.java))
                }
            }
            position == 1 && holder is RowHolder -> {
                holder.title.setText(
                    if (roamingStatus?.connectionType == ConnectionType.PREPAID) R.string.recharge else R.string.pay_bill
                )
                holder.itemView.setOnClickListener { rechargeClickListener() }
            }
            holder is RowHolder -> {
                // For prepaid, position 3 maps to pack 0; for any other type, position 2 does.
                val pack = roamingPacks[position - headRows]
                holder.title.text = pack.packName
                // Validity "7 days" and price 500 give "7 days · ৳ 500". A null part is dropped,
                // and if both are null the line is empty.
                holder.detail?.text = listOfNotNull(pack.validityText, pack.price?.let { "৳ $it" }).joinToString(" · ")
                holder.itemView.setOnClickListener { itemClickListener(pack) }
            }
        }
    }
}
