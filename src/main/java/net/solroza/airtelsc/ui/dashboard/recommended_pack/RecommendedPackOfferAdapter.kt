/*
 * Shows recommended packs in a RecyclerView, keeping the list as given in sourceItems and a sorted
 * copy in displayItems. displayItems drives the item count, the view types and binding. setData
 * stores the list and sorts it by priority, and each sort method rebuilds displayItems from
 * sourceItems and redraws every row. Each known view type inflates the same BundlePackItemBinding
 * layout, optionally narrowed, inside its own holder class. When a holder's countdown finishes,
 * the adapter drops that pack from both lists and animates its removal.
 */
package net.solroza.airtelsc.ui.dashboard.recommended_pack

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.databinding.EmptyItemBinding
import net.solroza.airtelsc.ui.dashboard.offer.bundle.BundlePackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.entertainment.EntertainmentPackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.internet.InternetPackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.RechargeOfferItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.voice.MinutePackItemViewHolder
import net.solroza.airtelsc.utils.EmptyViewHolder
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RecommendedPackViewType

/**
 * When useFullWidth is true, the root width of every non-empty item is set from the device width
 * and widthRatio at creation time.
 */
class RecommendedPackOfferAdapter(val useFullWidth: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held by reference as passed to setData, so the caller's later changes to that list appear at
     * the next sort; expired packs are removed here too, so a later sort does not bring them back.
     */
    var sourceItems: ArrayList<RecommendedPack> = arrayListOf()
    /**
     * The order RecyclerView sees; getItemCount, getItemViewType and onBindViewHolder all index
     * into it, so each replacement is paired with a notify call.
     */
    var displayItems: List<RecommendedPack> = listOf()


    /**
     * Puts higher priority first because p2 is compared before p1; for example, priorities 1, 5
     * and 3 come out as 5, 3, 1.
     */
    class PriorityComparator : Comparator<RecommendedPack> {
        override fun compare(p1: RecommendedPack, p2: RecommendedPack): Int {
            return compareValues(p2.priority, p1.priority)
        }
    }
    class PriceAscComparator : Comparator<RecommendedPack> {
        override fun compare(p1: RecommendedPack, p2: RecommendedPack): Int {
            val p1Price = try {
                p1.price?.toDouble() ?: 0.0
            } catch (ex: Exception) {
                0.0
            }

            val p2Price = try {
                p2.price?.toDouble() ?: 0.0
            } catch (ex: Exception) {
                0.0
            }

            // Gives low prices first; for example, "20" against an unparsable price compares 20.0
            // with 0.0, returns a positive value, and the unparsable one goes first.
            return compareValues(p1Price, p2Price)
        }
    }
    class PriceDescComparator : Comparator<RecommendedPack> {
        override fun compare(p1: RecommendedPack, p2: RecommendedPack): Int {
            val p1Price = try {
                p1.price?.toDouble() ?: 0.0
            } catch (ex: Exception) {
                0.0
            }

            val p2Price = try {
                p2.price?.toDouble() ?: 0.0
            } catch (ex: Exception) {
                0.0
            }

            // The same parsing as PriceAscComparator with the arguments swapped, so packs that
            // count as 0.0 land at the end.
            return compareValues(p2Price, p1Price)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<RecommendedPack>) {
        // Any earlier price sort is discarded because a new list always starts in priority order.
        this.sourceItems = data
        sortByPriority()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriority() {
        // sortedWith returns a new list and leaves sourceItems untouched; its sort is stable, so
        // packs with equal keys keep their source order.
        this.displayItems = sourceItems.sortedWith(PriorityComparator())
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriceAscending() {
        this.displayItems = sourceItems.sortedWith(PriceAscComparator())
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByPriceDescending() {
        this.displayItems = sourceItems.sortedWith(PriceDescComparator())
        notifyDataSetChanged()
    }


    /**
     * Each branch converts the pack's item into the model its holder needs, binds it, and
     * registers the countdown callback. Any exception, such as a failed conversion, is only
     * printed, so that row keeps whatever it last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InternetPackItemViewHolder -> {
                try {
                    val packItem = displayItems[position]
                    val dataPackage = packItem.item.asDataPackage()

                    holder.bindPack(dataPackage)
                    // The callback gets a position and looks up the pack at that position when the
                    // timer fires, not when it was bound. getOrNull turns an out-of-range position
                    // into a no-op. The pack is removed from a mutable copy because displayItems
                    // is a read-only List, and it is removed by equality, so the first equal pack
                    // goes.
                    holder.onFinishCountDownTimer = {
                        val packageIndex = displayItems.getOrNull(it)
                        if (packageIndex != null) {
                            displayItems = displayItems.toMutableList().apply { remove(packageIndex) }
                            sourceItems.remove(packageIndex)
                            notifyItemRemoved(it)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            is EntertainmentPackItemViewHolder -> {
                try {
                    val packItem = displayItems[position]
                    val dataPackage = packItem.item.asDataPackage()

                    holder.bind(dataPackage)
                    // Same removal as the internet branch: both lists lose the pack before
                    // notifyItemRemoved, so getItemCount already matches the animation.
                    holder.onFinishCountDownTimer = {
                        val packageIndex = displayItems.getOrNull(it)
                        if (packageIndex != null) {
                            displayItems = displayItems.toMutableList().apply { remove(packageIndex) }
                            sourceItems.remove(packageIndex)
                            notifyItemRemoved(it)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            is MinutePackItemViewHolder -> {
                try {
                    val packItem = displayItems[position]
                    val bundlePackages = packItem.item.asBundleItem()


                    holder.bind(bundlePackages)
                    // Same removal as the internet branch, keyed by the position the holder
                    // reports.
                    holder.onFinishCountDownTimer = {
                        val packageIndex = displayItems.getOrNull(it)
                        if (packageIndex != null) {
                            displayItems = displayItems.toMutableList().apply { remove(packageIndex) }
                            sourceItems.remove(packageIndex)
                            notifyItemRemoved(it)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            is BundlePackItemViewHolder -> {
                try {
                    val packItem = displayItems[position]
                    val bundlePackages = packItem.item.asBundleItem()


                    holder.bind(bundlePackages)
                    // This holder takes the callback through a setter method, not a property, but
                    // the removal steps are the same.
                    holder.setOnFinishCountDownTimer {
                        val packageIndex = displayItems.getOrNull(it)
                        if (packageIndex != null) {
                            displayItems = displayItems.toMutableList().apply { remove(packageIndex) }
                            sourceItems.remove(packageIndex)
                            notifyItemRemoved(it)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            is RechargeOfferItemViewHolder -> {
                try {
                    val packItem = displayItems[position]
                    val rechargeOffer = packItem.item.asRechargeOfferModel()

                    holder.bind(rechargeOffer)
                    // Same removal as the other branches; sourceItems is updated as well, so a
                    // later re-sort does not restore the expired offer.
                    holder.onFinishCountDownTimer = {
                        val packageIndex = displayItems.getOrNull(it)
                        if (packageIndex != null) {
                            displayItems = displayItems.toMutableList().apply { remove(packageIndex) }
                            sourceItems.remove(packageIndex)
                            notifyItemRemoved(it)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

    /**
     * viewType is the int returned by getItemViewType and is matched against the
     * RecommendedPackViewType values; an unmatched value gets an empty holder instead of an
     * exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            RecommendedPackViewType.DATA.intValue -> {
                val inflate = BundlePackItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                // widthRatio is read here, so changing it later only affects holders created
                // afterwards.
                if (useFullWidth) {
                    // The cast relies on inflating with the RecyclerView as parent and
                    // attachToRoot false, which gives the root layout params built by that parent.
                    val layoutParams = inflate.root.layoutParams as RecyclerView.LayoutParams
                    val screenWidth = GlobalVariable.instance.deviceWidth
                    // The width is screenWidth times (1 - widthRatio); for example, 1080 with 0.56
                    // gives 1080 - 604.8 = 475.2, which toInt truncates to 475.
                    layoutParams.width = (screenWidth - (screenWidth * widthRatio)).toInt()

                    inflate.root.layoutParams = layoutParams
                }

                InternetPackItemViewHolder(inflate)
            }

            RecommendedPackViewType.VOICE.intValue -> {
                val inflate = BundlePackItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                if (useFullWidth) {
                    val layoutParams = inflate.root.layoutParams as RecyclerView.LayoutParams
                    val screenWidth = GlobalVariable.instance.deviceWidth
                    // Same narrowing as the DATA branch, giving the same width for voice packs.
                    layoutParams.width = (screenWidth - (screenWidth * widthRatio)).toInt()

                    inflate.root.layoutParams = layoutParams
                }

                MinutePackItemViewHolder(inflate)
            }

            RecommendedPackViewType.BUNDLE.intValue -> {
                val inflate = BundlePackItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                if (useFullWidth) {
                    val layoutParams = inflate.root.layoutParams as RecyclerView.LayoutParams
                    val screenWidth = GlobalVariable.instance.deviceWidth
                    // Same narrowing as the DATA branch, applied to bundle packs.
                    layoutParams.width = (screenWidth - (screenWidth * widthRatio)).toInt()

                    inflate.root.layoutParams = layoutParams
                }

                BundlePackItemViewHolder(inflate)
            }

            RecommendedPackViewType.RECHARGE.intValue -> {
                val inflate = BundlePackItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                if (useFullWidth) {
                    val layoutParams = inflate.root.layoutParams as RecyclerView.LayoutParams
                    val screenWidth = GlobalVariable.instance.deviceWidth
                    // Same narrowing as the DATA branch, applied to recharge offers.
                    layoutParams.width = (screenWidth - (screenWidth * widthRatio)).toInt()

                    inflate.root.layoutParams = layoutParams
                }

                RechargeOfferItemViewHolder(inflate)
            }

            RecommendedPackViewType.ENTERTAINMENT.intValue -> {
                val inflate = BundlePackItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                if (useFullWidth) {
                    val layoutParams = inflate.root.layoutParams as RecyclerView.LayoutParams
                    val screenWidth = GlobalVariable.instance.deviceWidth
                    // Same narrowing as the DATA branch, applied to entertainment packs.
                    layoutParams.width = (screenWidth - (screenWidth * widthRatio)).toInt()

                    inflate.root.layoutParams = layoutParams
                }

                EntertainmentPackItemViewHolder(inflate)
            }

            else -> {
                // It is inflated with a null parent, so the layout params from the XML root are
                // not applied.
                val emptyItemBinding = EmptyItemBinding.inflate(
                    LayoutInflater.from(parent.context), null, false
                )

                EmptyViewHolder(emptyItemBinding)
            }
        }
    }

    /**
     * Counts displayItems, not sourceItems, so the count drops right after an expired pack is
     * removed.
     */
    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each pack carries its own view type, so one list can mix internet, voice, bundle,
        // recharge and entertainment rows.
        return displayItems[position].viewType.intValue
    }

    // Share of the screen width left out of an item's width when useFullWidth is set
    var widthRatio: Double = 0.56
}
