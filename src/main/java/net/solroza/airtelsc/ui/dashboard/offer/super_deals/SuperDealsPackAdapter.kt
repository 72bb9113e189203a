/*
 * Shows a sortable list of mixed super-deal packs in a RecyclerView. setDeals stores the full list
 * and builds a separately sorted copy, and every adapter callback reads that copy. The three sort
 * methods swap the active comparator and rebuild the copy from the full list, so a later setDeals
 * keeps the last chosen order. Each item's type value picks both the view holder class and the
 * cast applied to its payload during binding. When a holder reports that its countdown finished,
 * the deal at the reported position is dropped from both lists and only that row is animated out.
 */
package net.solroza.airtelsc.ui.dashboard.offer.super_deals

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Comparator
import kotlin.comparisons.compareValues
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.databinding.EmptyItemBinding
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.ui.dashboard.offer.bundle.BundlePackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.entertainment.EntertainmentPackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.internet.InternetPackItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.RechargeOfferItemViewHolder
import net.solroza.airtelsc.ui.dashboard.offer.voice.MinutePackItemViewHolder
import net.solroza.airtelsc.utils.EmptyViewHolder

class SuperDealsPackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Unsorted master list that every re-sort starts from; countdown expiry removes items here too.
   */
  private var allDeals: ArrayList<SuperDealItem> = arrayListOf()
  /**
   * Sorted view of allDeals that drives the item count, view types and binding; each sort replaces
   * it with a new list instead of sorting in place.
   */
  private var displayedDeals: List<SuperDealItem>? = mutableListOf()
  /**
   * Comparator used for every re-sort; it starts as favourites-first and carries over across
   * setDeals calls.
   */
  private var currentComparator: Comparator<SuperDealItem> = FavouriteComparator()

  @SuppressLint("NotifyDataSetChanged")
  fun setDeals(data: ArrayList<SuperDealItem>) {
    allDeals = data
    // sortedWith is stable and returns a new list, so deals that compare equal keep their order
    // from data, and data itself stays unsorted.
    displayedDeals = allDeals?.sortedWith(currentComparator)
    notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun sortByFavourite() {
    // Every sort method reassigns the comparator, re-sorts from allDeals, then refreshes the whole
    // list, since any position may have changed.
    currentComparator = FavouriteComparator()
    displayedDeals = allDeals?.sortedWith(currentComparator)
    logDebug("${displayedDeals?.size}", "devtag")
    notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun sortByPriceAscending() {
    currentComparator = PriceAscendingComparator()
    displayedDeals = allDeals?.sortedWith(currentComparator)
    logDebug("${displayedDeals?.size}", "devtag")
    notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun sortByPriceDescending() {
    currentComparator = PriceDescendingComparator()
    displayedDeals = allDeals?.sortedWith(currentComparator)
    logDebug("${displayedDeals?.size}", "devtag")
    notifyDataSetChanged()
  }

  override fun getItemViewType(position: Int): Int {
    // A position outside the list falls back to the internet type instead of throwing.
    return displayedDeals?.getOrNull(position)?.type?.value ?: SuperDealPackType.INTERNET.value
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // onCreateViewHolder chose this holder class from the same type value, so each branch casts
    // item to the payload class that type is expected to carry.
    if (holder is InternetPackItemViewHolder) {
      displayedDeals?.getOrNull(position)?.let { superDealItem ->
        try {
          // A payload of another class makes this cast throw; the catch below then leaves the row
          // unbound and attaches no countdown callback.
          holder.bindPack(superDealItem.item as DataPackage)
          // Drop the deal from the list once its countdown ends
          holder.onFinishCountDownTimer = { pos ->
            displayedDeals?.getOrNull(pos)?.let { superDealItem ->
              displayedDeals = displayedDeals?.toMutableList()?.apply { remove(superDealItem) }
              // Removing the deal from allDeals as well keeps an expired deal from coming back on
              // the next sort. The lookup uses the position the holder passes in, not the item
              // bound above, and an out-of-range position does nothing.
              allDeals.remove(superDealItem)
              // displayedDeals is already one shorter here, so getItemCount matches the single-row
              // removal animation.
              notifyItemRemoved(pos)
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    } else if (holder is MinutePackItemViewHolder) {
      displayedDeals?.getOrNull(position)?.let { superDealItem ->
        try {
          holder.bind(superDealItem.item as BundleItem)
          // Same expiry handling as the internet branch; the callback is reassigned on every bind,
          // so a recycled holder carries only the latest one.
          holder.onFinishCountDownTimer = { pos ->
            displayedDeals?.getOrNull(pos)?.let { superDealItem ->
              displayedDeals = displayedDeals?.toMutableList()?.apply { remove(superDealItem) }
              allDeals.remove(superDealItem)
              notifyItemRemoved(pos)
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    } else if (holder is BundlePackItemViewHolder) {
      displayedDeals?.getOrNull(position)?.let { superDealItem ->
        try {
          holder.bind(superDealItem.item as BundleItem)
          // This holder takes its callback through a setter rather than a property, but the
          // removal steps are the same.
          holder.setOnFinishCountDownTimer { pos ->
            displayedDeals?.getOrNull(pos)?.let { superDealItem ->
              displayedDeals = displayedDeals?.toMutableList()?.apply { remove(superDealItem) }
              allDeals.remove(superDealItem)
              notifyItemRemoved(pos)
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    } else if (holder is EntertainmentPackItemViewHolder) {
      displayedDeals?.getOrNull(position)?.let { superDealItem ->
        try {
          holder.bind(superDealItem.item as DataPackage)
          holder.onFinishCountDownTimer = { pos ->
            displayedDeals?.getOrNull(pos)?.let { superDealItem ->
              displayedDeals = displayedDeals?.toMutableList()?.apply { remove(superDealItem) }
              allDeals.remove(superDealItem)
              notifyItemRemoved(pos)
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    } else if (holder is RechargeOfferItemViewHolder) {
      displayedDeals?.getOrNull(position)?.let { superDealItem ->
        try {
          holder.bind(superDealItem.item as RechargeOffersResponse.SingleRechargeOffer)
          holder.onFinishCountDownTimer = { pos ->
            displayedDeals?.getOrNull(pos)?.let { superDealItem ->
              displayedDeals = displayedDeals?.toMutableList()?.apply { remove(superDealItem) }
              allDeals.remove(superDealItem)
              notifyItemRemoved(pos)
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Every known type inflates the same bundle pack layout and differs only in the holder class
    // that fills it.
    return when (viewType) {
      SuperDealPackType.INTERNET.value -> {
        val binding = BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        InternetPackItemViewHolder(binding)
      }
      SuperDealPackType.VOICE.value -> {
        val binding = BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        MinutePackItemViewHolder(binding)
      }
      SuperDealPackType.BUNDLE.value -> {
        val binding = BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        BundlePackItemViewHolder(binding)
      }
      SuperDealPackType.ENTERTAINMENT.value -> {
        val binding = BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        EntertainmentPackItemViewHolder(binding)
      }
      SuperDealPackType.RECHARGE.value -> {
        val binding = BundlePackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        RechargeOfferItemViewHolder(binding)
      }

      else -> {
        // Any other type value gets an empty placeholder row, inflated without a parent.
        val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
        EmptyViewHolder(binding)
      }
    }
  }

  override fun getItemCount(): Int {
    // Reports zero while displayedDeals is null.
    return displayedDeals?.size ?: 0
  }

  // Orders favourite deals first
  class FavouriteComparator : Comparator<SuperDealItem> {
    override fun compare(o1: SuperDealItem, o2: SuperDealItem): Int {
      // The sides are crossed: isFavourite1 reads o2 and isFavourite2 reads o1, which reverses the
      // Boolean order so favourites sort first. Example: o1 not a favourite and o2 a favourite
      // gives true.compareTo(false) = 1, which places o1 after o2.
      val isFavourite1 = when (o2.type) {
        // A payload that doesn't match the class expected for its type counts as not a favourite
        // instead of failing the sort.
        SuperDealPackType.INTERNET -> {
          (o2.item as? DataPackage)?.addedToFavourite ?: false
        }

        SuperDealPackType.VOICE -> {
          (o2.item as? BundleItem)?.addedToFavourite ?: false
        }

        SuperDealPackType.BUNDLE -> {
          (o2.item as? BundleItem)?.addedToFavourite ?: false
        }

        SuperDealPackType.ENTERTAINMENT -> {
          (o2.item as? DataPackage)?.addedToFavourite ?: false
        }

        SuperDealPackType.RECHARGE -> {
          (o2.item as? RechargeOffersResponse.SingleRechargeOffer)?.addedToFavourite ?: false
        }
      }
      val isFavourite2 = when (o1.type) {
        SuperDealPackType.INTERNET -> {
          (o1.item as? DataPackage)?.addedToFavourite ?: false
        }

        SuperDealPackType.VOICE -> {
          (o1.item as? BundleItem)?.addedToFavourite ?: false
        }

        SuperDealPackType.BUNDLE -> {
          (o1.item as? BundleItem)?.addedToFavourite ?: false
        }

        SuperDealPackType.ENTERTAINMENT -> {
          (o1.item as? DataPackage)?.addedToFavourite ?: false
        }

        SuperDealPackType.RECHARGE -> {
          (o1.item as? RechargeOffersResponse.SingleRechargeOffer)?.addedToFavourite ?: false
        }
      }
      // Two favourites or two non-favourites give 0, so the stable sort keeps their original
      // relative order.
      return isFavourite1.compareTo(isFavourite2)
    }
  }

  class PriceAscendingComparator : Comparator<SuperDealItem> {
    override fun compare(o1: SuperDealItem, o2: SuperDealItem): Int {
      val price1 = o1.price ?: "0"
      val price2 = o2.price ?: "0"
      val priceInt1 = try {
        price1.toDouble()
      } catch (ex: Exception) {
        0.0
      }
      val priceInt2 = try {
        price2.toDouble()
      } catch (ex: Exception) {
        0.0
      }
      // compareValues on the parsed Doubles puts the cheapest deal first.
      return compareValues(priceInt1, priceInt2)
    }
  }

  class PriceDescendingComparator : Comparator<SuperDealItem> {
    override fun compare(o1: SuperDealItem, o2: SuperDealItem): Int {
      val price1 = o1.price ?: "0"
      val price2 = o2.price ?: "0"
      val priceInt1 = try {
        price1.toDouble()
      } catch (ex: Exception) {
        0.0
      }
      val priceInt2 = try {
        price2.toDouble()
      } catch (ex: Exception) {
        0.0
      }
      // Parsing matches the ascending comparator, but the arguments are swapped, so the most
      // expensive deal comes first. Deals with null or unparseable prices, valued at 0.0, go after
      // all positive prices.
      return compareValues(priceInt2, priceInt1)
    }
  }
}
