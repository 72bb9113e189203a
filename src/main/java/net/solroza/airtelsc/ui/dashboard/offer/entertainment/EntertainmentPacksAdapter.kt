/*
 * Holds entertainment packs for a RecyclerView and shows them in one of three sort orders. packs
 * keeps the list as received, and displayedPacks is a sorted copy that adapter positions refer to.
 * currentComparator remembers the chosen order, so setPacks applies it again to new data. Every
 * change redraws the whole list, except when a pack's countdown ends. Then the expired pack is
 * removed from both lists and only its row is removed.
 */
package net.solroza.airtelsc.ui.dashboard.offer.entertainment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.comparisons.compareValues
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.model.data_pack.DataPackage

class EntertainmentPacksAdapter(private val rechargeOnly: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // main list of packs, empty upon initialization
    private var packs: ArrayList<DataPackage> = arrayListOf()

    // list that is actually shown in the list at a given moment, empty upon initialization
    private var displayedPacks: List<DataPackage>? = arrayListOf()
    /**
     * Favourite order is the default until a sort method is called.
     */
    private var currentComparator: Comparator<DataPackage> = FavouriteComparator()

    @SuppressLint("NotifyDataSetChanged")
    fun setPacks(list: ArrayList<DataPackage>) {
        // The caller's list is kept as-is, so removals in the countdown callback also change it.
        packs = list
        // New data keeps the sort order chosen last.
        displayedPacks = packs.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByFavourite() {
        currentComparator = FavouriteComparator()
        displayedPacks = packs.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByTariffAscending() {
        currentComparator = TariffAscendingComparator()
        displayedPacks = packs.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByTariffDescending() {
        currentComparator = TariffDescendingComparator()
        displayedPacks = packs.sortedWith(currentComparator)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EntertainmentPackItemViewHolder) {
            // getOrNull skips binding when the position is past the end of displayedPacks.
            displayedPacks?.getOrNull(position)?.let {
                holder.bind(it)

                // Only packs with expireAt can run a countdown, so only they get the removal
                // callback. The others clear it, so a recycled holder cannot remove a row it no
                // longer shows.
                if (it.expireAt != null) {
                    holder.onFinishCountDownTimer = onFinishCountDownTimer@{ cp: Int ->
                        val targetPos = displayedPacks?.getOrNull(cp) ?: return@onFinishCountDownTimer

                        // sortedWith returns a read-only List, so it is copied to a mutable list
                        // for the removal. remove matches by equals, so the first equal pack is
                        // dropped from each list.
                        displayedPacks = displayedPacks?.toMutableList()?.also { list ->
                            list.remove(targetPos)
                        }

                        packs.remove(targetPos)
                        // Only this row is removed, so RecyclerView can animate it; later rows
                        // move up one position.
                        notifyItemRemoved(cp)
                    }

                } else  {
                    holder.onFinishCountDownTimer = null
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return EntertainmentPackItemViewHolder(
            BundlePackItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            purchaseThroughRechargeOnly = rechargeOnly
        )
    }

    override fun getItemCount() = displayedPacks?.size ?: 0

    class FavouriteComparator : Comparator<DataPackage> {
        override fun compare(o1: DataPackage, o2: DataPackage): Int {
            // Arguments are reversed, so packs with the larger addedToFavourite value come first.
            // sortedWith is stable, so ties keep their received order.
            return compareValues(o2.addedToFavourite, o1.addedToFavourite)
        }
    }

    class TariffAscendingComparator : Comparator<DataPackage> {
        override fun compare(o1: DataPackage, o2: DataPackage): Int {
            // Sorts on tariff, not tariffWithVat. Missing or unparseable values count as 0.0; for
            // example "abc" sorts at the front together with a pack priced 0.
            val tariff1 = try {
                o1.tariff?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            val tariff2 = try {
                o2.tariff?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            return compareValues(tariff1, tariff2)
        }
    }

    class TariffDescendingComparator : Comparator<DataPackage> {
        override fun compare(o1: DataPackage, o2: DataPackage): Int {
            val tariff1 = try {
                o1.tariff?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            val tariff2 = try {
                o2.tariff?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            // Parses the same way as the ascending order but with the arguments reversed, so packs
            // whose tariff falls back to 0.0 end up last.
            return compareValues(tariff2, tariff1)
        }
    }

}
