/*
 * Shows a list of DataPackage rows in InternetPackItemViewHolder and keeps them sorted by one of
 * three comparators. allPacks holds the list last submitted, and displayedPacks is a sorted copy
 * of it that the RecyclerView callbacks read. currentComparator survives submitPacks, so new data
 * keeps the last chosen order. When a bound pack's countdown finishes, the holder's callback
 * removes that pack from both lists and animates the removal.
 */
package net.solroza.airtelsc.ui.dashboard.offer.internet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.ui.dashboard.offer.LowBalanceViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.LowBalanceViewType
import net.solroza.airtelsc.utils.GlobalVariable

/**
 * fixedWidthItems both narrows each row and hides its divider, because it is passed to the holder
 * as hideDivider.
 */
class InternetPacksAdapter(
    private val fixedWidthItems: Boolean = false,
    private val rechargeOnly: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //used by the adapter
    private var displayedPacks: List<DataPackage>? = arrayListOf()

    //kept separate for filtering/sorting operations
    private var allPacks: ArrayList<DataPackage>? = arrayListOf()
    /**
     * Kept between calls so submitPacks reapplies whichever sort was chosen last; the default puts
     * favourites first.
     */
    private var currentComparator: Comparator<DataPackage> = FavouriteComparator()

    @SuppressLint("NotifyDataSetChanged")
    fun submitPacks(list: ArrayList<DataPackage>) {
        // allPacks refers to the caller's list itself, so later removals on countdown finish also
        // change that list.
        allPacks = list
        // sortedWith returns a new list and is stable, so packs that compare equal keep their
        // submitted order.
        displayedPacks = allPacks?.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByFavourite() {
        currentComparator = FavouriteComparator()
        displayedPacks = allPacks?.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByTariffAscending() {
        currentComparator = TariffAscendingComparator()
        displayedPacks = allPacks?.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByTariffDescending() {
        currentComparator = TariffDescendingComparator()
        displayedPacks = allPacks?.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    // ─── RecyclerView callbacks ──────────────────────────────────────────────
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InternetPackItemViewHolder) {
            // getOrNull skips positions beyond the list instead of throwing.
            displayedPacks?.getOrNull(position)?.let { packData ->
                holder.apply {
                    bindPack(packData)

                    if (packData.expireAt != null) {
                        // The callback looks up the pack by the position reported when the timer
                        // ends, not the one captured at bind time, so earlier removals do not
                        // shift it onto the wrong pack.
                        onFinishCountDownTimer = { pos ->
                            displayedPacks
                                ?.getOrNull(pos)
                                ?.let { packToRemove ->
                                    displayedPacks = displayedPacks?.toMutableList()?.apply { remove(packToRemove) }
                                    allPacks?.remove(packToRemove)
                                    notifyItemRemoved(pos)
                                }
                        }
                    } else {
                        // Cleared so a recycled holder that was bound to a timed pack does not
                        // keep that pack's callback.
                        onFinishCountDownTimer = null
                    }
                }
            }
        } else if (holder is LowBalanceViewHolder) {
            holder.bind(LowBalanceViewType.INTERNET)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BundlePackItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                if (fixedWidthItems) {
                    // Each row takes 80% of the device width, e.g. 1080 px gives 864 px, so a
                    // horizontal list shows part of the next row.
                    val width = (GlobalVariable.deviceWidth * 0.8).toInt()
                    root.layoutParams = root.layoutParams.apply {
                        this.width = width
                    }
                }
            }
            .let { binding -> InternetPackItemViewHolder(binding, rechargeOnly, fixedWidthItems) }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return displayedPacks?.size ?: 0
    }

    private companion object SortUtils {

        class FavouriteComparator : Comparator<DataPackage> {
            override fun compare(p0: DataPackage, p1: DataPackage): Int {
                val status0 = p0.addedToFavourite
                val status1 = p1.addedToFavourite
                // Arguments are swapped, so the pack whose addedToFavourite compares greater, e.g.
                // true over false, comes first.
                return compareValues(status1, status0)
            }
        }

        class TariffAscendingComparator : Comparator<DataPackage> {
            override fun compare(p0: DataPackage, p1: DataPackage): Int {
                // A null or unparsable tariff counts as 0.0, so such packs sort with the cheapest,
                // e.g. first in ascending order.
                val tariff0 = try {
                    p0.tariffWithVat?.toDouble() ?: 0.0
                } catch (ex: Exception) {
                    0.0
                }
                val tariff1 = try {
                    p1.tariffWithVat?.toDouble() ?: 0.0
                } catch (ex: Exception) {
                    0.0
                }
                return compareValues(tariff0, tariff1)
            }
        }

        class TariffDescendingComparator : Comparator<DataPackage> {
            override fun compare(p0: DataPackage, p1: DataPackage): Int {
                val tariff0 = try {
                    p0.tariffWithVat?.toDouble() ?: 0.0
                } catch (ex: Exception) {
                    0.0
                }
                val tariff1 = try {
                    p1.tariffWithVat?.toDouble() ?: 0.0
                } catch (ex: Exception) {
                    0.0
                }
                // Same parsing as the ascending comparator, with the arguments swapped so the
                // highest tariff comes first and unparsable ones come last.
                return compareValues(tariff1, tariff0)
            }
        }
    }
}
