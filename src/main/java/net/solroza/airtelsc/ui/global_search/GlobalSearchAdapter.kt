/*
 * Shows search results in a RecyclerView, keeping a full source list and a separate filtered list
 * that the adapter actually displays. setItems stores the source and filter derives the visible
 * list from it, so filter must run after new items arrive before anything shows. Each item's type
 * value picks one of five offer view holders, all built on the same pack layout, or a blank holder
 * for any other value. On bind, the item is cast to the model its holder expects, and a
 * countdown-finished callback is attached that drops the row from the visible list.
 */
package net.solroza.airtelsc.ui.global_search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import searchmodel.SearchItem
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.databinding.EmptyItemBinding
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.model.voice.VoicePackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.bundle.BundlePackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.entertainment.EntertainmentPackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.internet.InternetPackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.RechargeOfferItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.super_deals.SuperDealPackType
import net.solroza.airtelsc.utils.EmptyViewHolder

class GlobalSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source list set by setItems; filter always starts from it, and countdown removals never
     * change it.
     */
    private var allItems: List<SearchItem> = emptyList()
    /**
     * Visible list; item count, view types and binding all index into it, and it stays empty until
     * filter first runs.
     */
    private var filteredItems: List<SearchItem> = emptyList()

    // Only replaces the source list; the shown list changes on the next filter call
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SearchItem>) {
        allItems = items
        notifyDataSetChanged()
    }

    /**
     * A blank query (empty or whitespace only) shows every source item. Otherwise an item is kept
     * if its title, subtitle or description contains the query, ignoring case, and a null field
     * counts as no match. E.g. query "net" keeps the title "Internet 5GB" but drops an item whose
     * title is null and whose subtitle is "Voice".
     */
    fun filter(query: String) {
        filteredItems =
            if (query.isBlank()) allItems else allItems.filter {
                it.title?.contains(query, ignoreCase = true) == true ||
                        it.subtitle?.contains(query, ignoreCase = true) == true ||
                        it.description?.contains(query, ignoreCase = true) == true
            }
        notifyDataSetChanged()
    }

    override fun getItemCount() = filteredItems.size
    /**
     * The view type is the item's type value, which onCreateViewHolder matches against the
     * SuperDealPackType values.
     */
    override fun getItemViewType(position: Int) = filteredItems[position].type.value

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Every known type inflates BundlePackItemBinding; only the holder class differs, and it
        // decides how the item is drawn and which bind method applies.
        return when (viewType) {
            SuperDealPackType.INTERNET.value -> {
                InternetPackItemViewHolder(
                    BundlePackItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            SuperDealPackType.VOICE.value -> {
                VoicePackItemViewHolder(
                    BundlePackItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            SuperDealPackType.BUNDLE.value -> {
                BundlePackItemViewHolder(
                    BundlePackItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            SuperDealPackType.RECHARGE.value -> {
                RechargeOfferItemViewHolder(
                    BundlePackItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            SuperDealPackType.ENTERTAINMENT.value -> {
                EntertainmentPackItemViewHolder(
                    BundlePackItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            else -> {
                // Any unmatched type value gets a blank row, so an unknown item type still fills
                // its position instead of failing here.
                val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
                EmptyViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // Each branch casts the item to the model its holder expects. A wrong type throws inside
        // the try, the error is printed, and the holder keeps whatever it last showed.
        when (holder) {
            is InternetPackItemViewHolder -> {
                try {
                    (filteredItems[position].item as DataPackage?)?.let {
                        holder.bindPack(it)
                    }
                    holder.apply {
                        // When a row's countdown ends, the holder reports a position, and the item
                        // there is removed from the visible list only. A later filter call
                        // rebuilds the list from allItems and brings the item back. getOrNull
                        // ignores a position that is no longer in range.
                        onFinishCountDownTimer = { pos ->
                            filteredItems.getOrNull(pos)?.let {
                                val mutableList = filteredItems.toMutableList()
                                mutableList.removeAt(pos)
                                filteredItems = mutableList
                                // notifyItemRemoved updates just that row, and the positions of
                                // later rows shift down by one.
                                notifyItemRemoved(pos)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is EntertainmentPackItemViewHolder -> {
                try {
                    (filteredItems[position].item as DataPackage?)?.let {
                        holder.bind(it)
                    }
                    holder.apply {
                        onFinishCountDownTimer = { pos ->
                            filteredItems.getOrNull(pos)?.let {
                                val mutableList = filteredItems.toMutableList()
                                mutableList.removeAt(pos)
                                filteredItems = mutableList
                                notifyItemRemoved(pos)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is VoicePackItemViewHolder -> {
                try {
                    // Unlike the other branches, a null item is passed straight to showVoiceItem
                    // instead of being skipped.
                    holder.showVoiceItem(filteredItems[position].item as BundleItem?)
                    holder.apply {
                        onFinishCountDownTimer = { pos ->
                            filteredItems.getOrNull(pos)?.let {
                                val mutableList = filteredItems.toMutableList()
                                mutableList.removeAt(pos)
                                filteredItems = mutableList
                                notifyItemRemoved(pos)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            is BundlePackItemViewHolder -> {
                try {
                    (filteredItems[position].item as BundleItem?)?.let {
                        holder.bind(it)
                    }
                    holder.apply {
                        // This holder takes its callback through a setter rather than a property,
                        // but the removal works the same as in the other branches.
                        setOnFinishCountDownTimer { pos ->
                            filteredItems.getOrNull(pos)?.let {
                                val mutableList = filteredItems.toMutableList()
                                mutableList.removeAt(pos)
                                filteredItems = mutableList
                                notifyItemRemoved(pos)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            is RechargeOfferItemViewHolder -> {
                // Recharge items hold a SingleRechargeOffer rather than a pack model.
                try {
                    (filteredItems[position].item as RechargeOffersResponse.SingleRechargeOffer?)?.let {
                        holder.bind(it)
                    }
                    holder.apply {
                        onFinishCountDownTimer = { pos ->
                            filteredItems.getOrNull(pos)?.let {
                                val mutableList = filteredItems.toMutableList()
                                mutableList.removeAt(pos)
                                filteredItems = mutableList
                                notifyItemRemoved(pos)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
    }
}
