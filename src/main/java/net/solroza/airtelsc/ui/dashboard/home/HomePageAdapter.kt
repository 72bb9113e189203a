/*
 * Runs a home-screen RecyclerView whose rows are sections, each a HomeSectionItem carrying a view
 * type; onCreateViewHolder builds a holder per type code and onBindViewHolder fills it from
 * whatever data the adapter currently holds. Callers push data through setters, which store the
 * value and then refresh the first section of the matching type; if that type is absent, the value
 * is only stored. The easy plan holder is remembered after creation, so its setters both keep
 * state for the next bind and forward straight to the live holder. Daily offers are never stored;
 * they travel only as a change payload to the partial-bind overload.
 */
package net.solroza.airtelsc.ui.dashboard.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.AdvertisementBinding
import net.solroza.airtelsc.databinding.BalanceBinding
import net.solroza.airtelsc.databinding.ContextualCardBinding
import net.solroza.airtelsc.databinding.DailyOfferBinding
import net.solroza.airtelsc.databinding.EasyPlanBinding
import net.solroza.airtelsc.databinding.EliteDiscountBinding
import net.solroza.airtelsc.databinding.HomeQuickLinksBinding
import net.solroza.airtelsc.databinding.HotDealsBinding
import net.solroza.airtelsc.databinding.JustForYouBinding
import net.solroza.airtelsc.databinding.NewsBinding
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import net.solroza.airtelsc.model.contextual_data.NoticeContextualDataResponse
import net.solroza.airtelsc.model.daily_offer.DailyOfferUiModel
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.model.partner_offers.PartnerOffer
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.advertisement.AdvertisementViewHolder
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.daily_login_offer.DailyLoginOfferVH
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan.HomeEasyPlanViewHolder
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.elite_discount.EliteDiscountViewHolder
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.just_for_you.JustForYouViewHolder
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.news.NewsViewHolder
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.quick_links.HomeQuickLinksVH
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.quick_links.QuickLinkPages
import net.solroza.airtelsc.ui.dashboard.recommended_pack.RecommendedPack
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanAdapter2
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanItem
import net.solroza.airtelsc.utils.GlobalVariable
import balance.BalanceViewHolder
import contextual.ContextualCardViewHolder
import hotdeals.HotDealsViewHolder

/**
 * The sections list is edited in place when a contextual card is dismissed, so the caller's list
 * shrinks too. eliteDiscountCallback is handed to every elite discount holder this adapter
 * creates.
 */
class HomePageAdapter(
  private var sections: MutableList<HomeSectionItem>,
  private val smartPlanAdapter: SmartPlanAdapter2,
  private val eliteDiscountCallback: (partnerOffer: PartnerOffer) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private var subscribedPlan: SubscribedPlanResponseModel? = null
  private var postpaidBill: CurrentPostpaidBill? = null
  private var prepaidBalance: CurrentPrepaidBalance? = null
  private var loyaltyPoints: LoyaltyPointBalanceModel? = null
  private var news: NewsResponse? = null
  private var quickLinks: QuickLinkPages? = null
  private var popularOffers: PopularOffersResponseModel? = null
  private var advertisements: RobiAdvertisements? = null
  private var contextualNotice: NoticeContextualDataResponse? = null
  /**
   * Read once when the adapter is built, so a later token change is not seen. It decides which
   * balance value a balance holder binds and is also passed into that holder.
   */
  private val isPrepaid = GlobalVariable.instance.token == "prepaid"
  private var hotDealPackages: ArrayList<DataPackage> = arrayListOf()
  private var partnerOffers: ArrayList<PartnerOffer> = arrayListOf()
  private var recommendedPacks: ArrayList<RecommendedPack>? = null
  private var smartPlanMappings: ArrayList<SmartPlanSingleMap> = arrayListOf()
  /**
   * Null until the first easy plan holder is created; if more than one is created, only the latest
   * is kept and receives forwarded calls.
   */
  private var easyPlanHolder: HomeEasyPlanViewHolder? = null
  private var easyPlanFirstCallback: (() -> Unit)? = null
  private var easyPlanSecondCallback: (() -> Unit)? = null
  /**
   * Replayed into the holder on each full bind when non-null, and overwritten by
   * fetchEasyPlanSelection.
   */
  private var easyPlanSelection: String? = null
  private var priceText: String = ""

  /**
   * Returns the section's integer type code, the same codes onCreateViewHolder switches on.
   */
  override fun getItemViewType(position: Int): Int {
    return sections[position].viewType.type
  }

  override fun getItemCount(): Int = sections.size

  /**
   * Kept for later binds and pushed to the live holder now, so the price shows whether or not the
   * holder exists yet.
   */
  fun setPriceText(priceText: String) {
    this.priceText = priceText
    easyPlanHolder?.setPriceText(priceText)
  }

  /**
   * Refreshes the first section with this view type, using its current index in the list. It
   * does nothing if that type is not in the list. A non-null payLoad goes to the partial-bind
   * overload below.
   */
  fun notifySectionChanged(type: HomeSectionViewType, payLoad: Any? = null) {
    sections.indexOfFirst { it.viewType == type }.takeIf { it >= 0 }?.let { index ->
      notifyItemChanged(index, payLoad)
    }
  }

  /**
   * Unlike a full bind, which skips a null selection, this forwards null to a live holder as well.
   */
  fun setEasyPlanSelection(selection: String?) {
    easyPlanSelection = selection
    easyPlanHolder?.restoreSelections(selection)
  }

  fun setAdvertisements(advertisements: RobiAdvertisements?) {
    this.advertisements = advertisements
    notifySectionChanged(HomeSectionViewType.ITEM_ADVERTISEMENTS)
  }

  fun setContextualNotice(contextualNotice: NoticeContextualDataResponse?) {
    this.contextualNotice = contextualNotice
    notifySectionChanged(HomeSectionViewType.ITEM_CONTEXTUAL_CARD)
  }

  /**
   * Postpaid and prepaid setters both refresh the balance row, but the bind uses only one of them,
   * depending on isPrepaid.
   */
  fun setPostpaidBill(postpaidBill: CurrentPostpaidBill?) {
    this.postpaidBill = postpaidBill
    notifySectionChanged(HomeSectionViewType.ITEM_BALANCE)
  }

  fun setPrepaidBalance(prepaidBalance: CurrentPrepaidBalance?) {
    this.prepaidBalance = prepaidBalance
    notifySectionChanged(HomeSectionViewType.ITEM_BALANCE)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Any type code not listed falls through to else and gets a news holder.
    when (viewType) {
      HomeSectionViewType.ITEM_CONTEXTUAL_CARD.type -> {
        val binding = ContextualCardBinding.inflate(inflater, parent, false)
        // Drops the contextual card section once the card is dismissed
        return ContextualCardViewHolder(binding, onDismiss = { position ->
          if (sections[position].viewType.type == HomeSectionViewType.ITEM_CONTEXTUAL_CARD.type) {
            // The list must shrink before notifyItemRemoved so getItemCount already matches when
            // RecyclerView reacts.
            sections.removeAt(position)
            notifyItemRemoved(position)
          }
        })
      }
      HomeSectionViewType.ITEM_ADVERTISEMENTS.type -> {
        val binding = AdvertisementBinding.inflate(inflater, parent, false)
        return AdvertisementViewHolder(binding)
      }
      HomeSectionViewType.ITEM_EASY_PLAN.type -> {
        val binding = EasyPlanBinding.inflate(inflater, parent, false)
        // also records the new holder so the easy plan setters below can reach it directly.
        return HomeEasyPlanViewHolder(binding, smartPlanAdapter).also { easyPlanHolder = it }
      }
      HomeSectionViewType.ITEM_BALANCE.type -> {
        val binding = BalanceBinding.inflate(inflater, parent, false)
        return BalanceViewHolder(binding, isPrepaid)
      }
      HomeSectionViewType.ITEM_QUICK_LINKS.type -> {
        val quickLinkBinding = HomeQuickLinksBinding.inflate(inflater, parent, false)
        return HomeQuickLinksVH(quickLinkBinding)
      }
      HomeSectionViewType.ITEM_JUST_FOR_YOU.type -> {
        val justForYouBinding = JustForYouBinding.inflate(inflater, parent, false)
        return JustForYouViewHolder(justForYouBinding)
      }
      HomeSectionViewType.ITEM_HOT_DEALS.type -> {
        val hotDealsBinding = HotDealsBinding.inflate(inflater, parent, false)
        return HotDealsViewHolder(hotDealsBinding)
      }
      HomeSectionViewType.ITEM_NEWS.type -> {
        val newsBinding = NewsBinding.inflate(inflater, parent, false)
        return NewsViewHolder(newsBinding)
      }
      HomeSectionViewType.ITEM_ELITE_DISCOUNT.type -> {
        val binding = EliteDiscountBinding.inflate(inflater, parent, false)
        return EliteDiscountViewHolder(binding, eliteDiscountCallback)
      }
      HomeSectionViewType.ITEM_DAILY_OFFER.type -> {
        val dailyOfferBinding = DailyOfferBinding.inflate(inflater, parent, false)
        // A daily offer holder gets no data on a full bind; its offers arrive only through the
        // payload overload.
        return DailyLoginOfferVH(dailyOfferBinding)
      }
      else -> {
        val newsBinding = NewsBinding.inflate(inflater, parent, false)
        return NewsViewHolder(newsBinding)
      }
    }
  }

  /**
   * Dispatch goes by holder class, not by position, so each holder simply reads the adapter's
   * latest stored value for its section.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is JustForYouViewHolder -> holder.bind(popularOffers)
      is HotDealsViewHolder -> holder.bind(hotDealPackages, recommendedPacks)
      is NewsViewHolder -> holder.bind(news)
      is BalanceViewHolder -> {
        // Only one of prepaidBalance and postpaidBill is shown; the other is ignored even if it
        // was set.
        if (isPrepaid) {
          holder.bindPrepaid(prepaidBalance, null)
        } else {
          holder.bindPostpaid(postpaidBill)
        }
        holder.bindSubscribedPlan(subscribedPlan)
        holder.bindLoyaltyPoints(loyaltyPoints)
      }
      is AdvertisementViewHolder -> holder.bind(advertisements)
      is ContextualCardViewHolder -> holder.bind(contextualNotice)
      is HomeEasyPlanViewHolder -> {
        // A re-bound easy plan holder gets every stored value again: mappings, selection, price
        // and both click callbacks.
        holder.setMappings(smartPlanMappings)
        // A null selection is skipped, leaving whatever the holder already shows.
        easyPlanSelection?.let { holder.restoreSelections(it) }
        holder.setPriceText(priceText)
        holder.setPrimaryClickListener(easyPlanFirstCallback)
        holder.setSecondaryClickListener(easyPlanSecondCallback)
      }
      is HomeQuickLinksVH -> holder.bindQuickLinks(quickLinks)
      is EliteDiscountViewHolder -> holder.bind(partnerOffers)
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
  ) {
    // Only the first payload is read. For example, setDailyOffers(listOf(a, null, b)) reaches the
    // holder as [a, b]; a payload that is not a List becomes null, and submitOffers gets null.
    if (holder is DailyLoginOfferVH && payloads.isNotEmpty()) {
      val optionalOffers = payloads[0] as? List<DailyOfferUiModel?>
      holder.submitOffers(optionalOffers?.filterNotNull())
    } else {
      // The base call falls through to the full bind, which also handles an empty payload list.
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  /**
   * The offers are not kept. A null argument means notifyItemChanged with a null payload, giving
   * an empty payload list and a full bind, which has no branch for this holder, so nothing is
   * updated.
   */
  fun setDailyOffers(optionalOffers: List<DailyOfferUiModel?>?) {
    notifySectionChanged(HomeSectionViewType.ITEM_DAILY_OFFER, optionalOffers)
  }

  fun setSubscribedPlan(subscribedPlan: SubscribedPlanResponseModel?) {
    this.subscribedPlan = subscribedPlan
    notifySectionChanged(HomeSectionViewType.ITEM_BALANCE)
  }

  fun setQuickLinks(quickLinks: QuickLinkPages?) {
    this.quickLinks = quickLinks
    notifySectionChanged(HomeSectionViewType.ITEM_QUICK_LINKS)
  }

  fun setNews(news: NewsResponse) {
    this.news = news
    notifySectionChanged(HomeSectionViewType.ITEM_NEWS)
  }

  fun setLoyaltyPoints(loyaltyPoints: LoyaltyPointBalanceModel?) {
    this.loyaltyPoints = loyaltyPoints
    notifySectionChanged(HomeSectionViewType.ITEM_BALANCE)
  }

  fun setPopularOffers(popularOffers: PopularOffersResponseModel?) {
    this.popularOffers = popularOffers
    notifySectionChanged(HomeSectionViewType.ITEM_JUST_FOR_YOU)
  }

  fun setHotDealPackages(hotDealDataPackages: ArrayList<DataPackage>) {
    this.hotDealPackages = hotDealDataPackages
    notifySectionChanged(HomeSectionViewType.ITEM_HOT_DEALS)
  }

  /**
   * No row refresh is requested; the mappings reach a live holder directly or wait for its next
   * bind.
   */
  fun setSmartPlanMappings(mappings: ArrayList<SmartPlanSingleMap>) {
    smartPlanMappings = mappings
    easyPlanHolder?.setMappings(mappings)
  }

  fun setEliteDiscountOffers(partnerOffers: ArrayList<PartnerOffer>) {
    this.partnerOffers = partnerOffers
    notifySectionChanged(HomeSectionViewType.ITEM_ELITE_DISCOUNT)
  }

  /**
   * Stored for later binds and also set on a live holder right away.
   */
  fun setEasyPlanFirstCallback(listener: () -> Unit) {
    easyPlanFirstCallback = listener
    easyPlanHolder?.setPrimaryClickListener(listener)
  }

  fun setEasyPlanSecondCallback(listener: () -> Unit) {
    easyPlanSecondCallback = listener
    easyPlanHolder?.setSecondaryClickListener(listener)
  }

  /**
   * These state calls reach only a live holder and are not stored, so a call made before the easy
   * plan holder exists is lost and not replayed on bind.
   */
  fun resetEasyPlan() {
    easyPlanHolder?.showLoading()
  }

  fun releaseEasyPlan() {
    easyPlanHolder?.clearSliderSelection()
  }

  fun stopEasyPlan() {
    easyPlanHolder?.enableSliders()
  }

  /**
   * Reads the selection from the live holder and caches it for the next bind; with no holder the
   * cache becomes null.
   */
  fun fetchEasyPlanSelection(): String? {
    easyPlanSelection = easyPlanHolder?.getSelectedValues()
    return easyPlanSelection
  }

  /**
   * Returns null while no easy plan holder has been created.
   */
  fun getEasyPlanItems(): ArrayList<BuyPlanItem>? {
    return easyPlanHolder?.getSelectedPlans()
  }

  fun refreshEasyPlan() {
    easyPlanHolder?.showReady()
  }
}
