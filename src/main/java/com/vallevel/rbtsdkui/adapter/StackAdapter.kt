/*
 * Drives a vertical list of "stacks": each StackItem carries a type, header, colours, error and
 * loading flags, and a payload in `data`. `onCreateViewHolder` maps the type from
 * `getItemViewType` to a layout and holder class, giving every holder a fresh background view and
 * loading view. `onBindViewHolder` then sets the footer, colours and texts, and shows the item's
 * error, its loading state, or content built from `data`. The content is a pager of fragments, a
 * child list, a grid or banners, depending on the type. Footer taps report the current item
 * through CallBack, and the most recently created recommendations and banner holders are kept in
 * fields.
 */
package com.vallevel.rbtsdkui.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.application.sharedPrefProvider
import com.vallevel.rbtsdkui.fragment.FragmentTrendingStack
import com.vallevel.rbtsdkui.holder.AzaanStackViewHolder
import com.vallevel.rbtsdkui.holder.BannerStackViewHolder
import com.vallevel.rbtsdkui.holder.MusicShuffleStackViewHolder
import com.vallevel.rbtsdkui.holder.NameTunesStackViewHolder
import com.vallevel.rbtsdkui.holder.OtherStackViewHolder
import com.vallevel.rbtsdkui.holder.ProfileTuneStackViewHolder
import com.vallevel.rbtsdkui.holder.PromoStackViewHolder
import com.vallevel.rbtsdkui.holder.RecommendationsStackViewHolder
import com.vallevel.rbtsdkui.holder.PagerScrollRunnable
import com.vallevel.rbtsdkui.holder.StackViewHolder
import com.vallevel.rbtsdkui.holder.TrendingStackViewHolder
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.listener.LifeCycleCallback
import com.vallevel.rbtsdkui.model.PromoDTO
import com.vallevel.rbtsdkui.model.StackItem
import com.vallevel.rbtsdkui.musicplayback.models.MusicPlaybackStateModel
import com.vallevel.rbtsdkui.util.RecommendationRecyclerDecoration

class StackAdapter : RecyclerView.Adapter<StackViewHolder<*>>(), LifeCycleCallback {
    /**
     * Captured from the first parent passed to `onCreateViewHolder`. Binding reads it with `!!` to
     * resolve colours.
     */
    var context: Context? = null
    var layoutInflater: LayoutInflater? = null
    /**
     * Must be set before the RecyclerView asks for types or binds, because both read it with `!!`.
     * Each element's `type` picks the holder class.
     */
    @JvmField var items: ArrayList<StackItem>? = null
    @JvmField var fragmentManager: FragmentManager? = null
    @JvmField var callBack: CallBack? = null
    /**
     * Overwritten by each new type-6 holder, so only the latest one is kept. The same holds for
     * `bannerHolder`.
     */
    @JvmField var recommendationsHolder: RecommendationsStackViewHolder? = null
    @JvmField var bannerHolder: BannerStackViewHolder? = null
    /**
     * Copied into the name-tunes holder on every type-4 bind and used to refill its search box.
     */
    @JvmField var query: String? = null

    /**
     * `i` is the StackItem type: 2 trending, 3 profile tunes, 4 name tunes, 5 shuffle, 6
     * recommendations, 7 banner, 8 azaan, 9 promo. Any other value gets OtherStackViewHolder.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): StackViewHolder<*> {
        var view: View? = null
        // The inflater and context are created once, from the first parent, and reused for all
        // later holders.
        if (layoutInflater == null) {
            context = group.context
            layoutInflater = LayoutInflater.from(group.context)
        }
        // Every holder, including the fallback, gets its own background view and loading view.
        var backgroundView: View? = layoutInflater!!.inflate(
            R.layout.holder_stack, group, false
        )
        val loadingView = layoutInflater!!.inflate(R.layout.holder_stack_loading, group, false)
        val holder: StackViewHolder<*>
        when (i) {
            2 -> {
                view = layoutInflater!!.inflate(R.layout.holder_stack_content_trending, group, false)
                holder = TrendingStackViewHolder(
                    context!!, backgroundView!!,
                    loadingView!!, view, fragmentManager
                )
            }
            3 -> {
                view = layoutInflater!!.inflate(R.layout.holder_stack_content_profile, group, false)
                holder = ProfileTuneStackViewHolder(
                    context!!, backgroundView!!,
                    loadingView!!, view, fragmentManager
                )
            }
            4 -> {
                view = layoutInflater!!.inflate(R.layout.holder_stack_content_name, group, false)
                holder = NameTunesStackViewHolder(
                    context!!, backgroundView!!,
                    loadingView!!, view, fragmentManager
                )
            }
            5 -> {
                view = layoutInflater!!.inflate(R.layout.holder_stack_content_shuffle, group, false)
                holder = MusicShuffleStackViewHolder(
                    context!!, backgroundView!!,
                    loadingView!!, view, fragmentManager
                )
            }
            6 -> {
                view =
                    layoutInflater!!.inflate(R.layout.holder_stack_content_recommendation, group, false)
                recommendationsHolder = RecommendationsStackViewHolder(
                    context!!, backgroundView!!, loadingView!!,
                    view, fragmentManager
                )
                // The child adapter is registered as soon as the holder exists, if the holder
                // created one itself.
                recommendationsHolder?.adapter?.registerBus()
                holder = recommendationsHolder!!
            }
            8 -> {
                view = layoutInflater!!.inflate(R.layout.holder_stack_content_azaan, group, false)
                holder = AzaanStackViewHolder(
                    context!!, backgroundView!!,
                    loadingView!!, view, fragmentManager
                )
            }
            9 -> {
                view = layoutInflater!!.inflate(R.layout.holder_stack_content_promo, group, false)
                holder = PromoStackViewHolder(
                    context!!, backgroundView!!,
                    loadingView!!, view
                )
            }
            7 -> {
                view = layoutInflater!!.inflate(R.layout.holder_stack_content_banner, group, false)
                bannerHolder = BannerStackViewHolder(
                    context!!, backgroundView!!, loadingView!!,
                    view
                )
                bannerHolder?.context2 = context
                // Auto-scroll is restarted only when the banner holder has a pager.
                if (bannerHolder?.viewPager != null) {
                    bannerHolder?.restartAutoScroll()
                }
                holder = bannerHolder!!
            }
            else -> holder = OtherStackViewHolder(context!!, backgroundView!!, loadingView!!, null)
        }
        return holder
    }

    override fun onBindViewHolder(holder: StackViewHolder<*>, position: Int) {
        val item = items!![position]
        // The action button is hidden on every bind, and nothing in this method shows it again.
        holder.actionButton.visibility = View.GONE
        if (item.showHeader) {
            holder.footer.visibility = View.VISIBLE
            holder.footerText.text = item.header
            if (!item.footerClickDisabled) {
                // The click reads `adapterPosition` at tap time rather than the bound `position`,
                // so after inserts or removals it reports the item now in that row. NO_POSITION,
                // meaning the holder has been removed, is ignored.
                holder.footerText.setOnClickListener {
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        callBack?.onStackItemSelected(items!![pos])
                    }
                }
            } else {
                // Holders are recycled, so a listener left from an earlier item is cleared when
                // the footer is not clickable.
                holder.footerText.setOnClickListener(null)
            }
        } else {
            holder.footer.visibility = View.GONE
        }
        // A resource id of 0 means "no colour". The subtitle falls back to the primary colour when
        // the secondary is 0. When both are 0, neither text colour is set here.
        if (item.primaryColorRes != 0) {
            holder.titleView.setTextColor(context!!.resources.getColor(item.primaryColorRes))
        }
        if (item.secondaryColorRes != 0) {
            holder.subtitleView.setTextColor(context!!.resources.getColor(item.secondaryColorRes))
        } else if (item.primaryColorRes != 0) {
            holder.subtitleView.setTextColor(context!!.resources.getColor(item.primaryColorRes))
        }
        holder.titleView.text = item.title
        holder.subtitleView.text = item.description
        // In the error state, the container's content is replaced by the loading view, showing
        // `errorMessage` in place of the spinner and hiding title and subtitle. All of this
        // happens only when the holder has a container.
        if (item.hasError) {
            val loadingText = item.errorMessage
            if (holder.container != null) {
                if (holder.container?.childCount!! > 0) {
                    holder.container?.removeAllViews()
                }
                if (holder.loadingView != null) {
                    holder.container?.addView(holder.loadingView)
                }
                holder.titleView.visibility = View.GONE
                holder.subtitleView.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.loadingText.visibility = View.VISIBLE
                holder.loadingText.text = loadingText
            }
        } else {
            // A loading item shows the holder's loading state and skips all per-type binding.
            if (item.loading) {
                holder.showLoading()
                return
            }
            when (getItemViewType(position)) {
                2 -> {
                    val holderA: TrendingStackViewHolder = holder as TrendingStackViewHolder
                    // Only a List payload is bound, and its elements are assumed to be
                    // RingBackToneDTO without checking.
                    if (item.data is List<*>) {
                        val items = item.data as List<RingBackToneDTO>?
                        holderA.showContent()
                        if (items!!.size > 0) {
                            holderA.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
                            // The listener is removed before it is added, so repeated binds leave
                            // exactly one registration of it.
                            holderA.viewPager.removeOnPageChangeListener(holderA.pageChangeListener)
                            holderA.viewPager.addOnPageChangeListener(holderA.pageChangeListener)
                            // The limit equals the page count, so every page fragment stays alive
                            // while off screen.
                            holderA.viewPager.offscreenPageLimit = items.size
                            val states = ArrayList<MusicPlaybackStateModel>()
                            for (index in 0 until items.size) {
                                states.add(MusicPlaybackStateModel())
                            }
                            // The new states are appended and never replace the old ones, so each
                            // rebind grows the list. Example: binding 3 items twice leaves 6
                            // states, while the pages use indices 0 to 2.
                            holderA.playbackStates.addAll(states)
                            val adapter = holderA.pagerAdapter
                            // Titles and fragments are cleared so the pages are rebuilt from this
                            // item's data alone.
                            adapter!!.titles.clear()
                            adapter.fragments.clear()
                            for (dto in items) {
                                val stack = FragmentTrendingStack()
                                val bundle = Bundle()
                                // Each page fragment receives its DTO under "key:data-item".
                                bundle.putSerializable("key:data-item", dto)
                                stack.setArguments(bundle)
                                // The page index is the adapter's count read before this page's
                                // fragment is appended.
                                val pagePosition = adapter.count
                                val playbackState = holderA.playbackStates[adapter.count]
                                stack.position = pagePosition
                                stack.playbackState = playbackState
                                stack.itemClickListener = holderA.itemClickListener
                                // A null title is added per page to keep `titles` the same length
                                // as `fragments`.
                                adapter.titles.add(null)
                                adapter.fragments.add(stack)
                            }
                            holderA.viewPager.adapter = adapter
                            holderA.pageIndicator.attachToPager(holderA.viewPager)
                            if (adapter.count > 0) {
                                // Right-to-left locales start from the last page
                                val currentItem =
                                    if (holderA.localeHelper.getLocale(AppManager.getInstance().context).language.contains(
                                            "ar"
                                        )
                                    ) {
                                        // This passes the page count itself, not the last index.
                                        // Example: with 5 pages it passes 5.
                                        adapter.count
                                    } else {
                                        holderA.viewPager.currentItem
                                    }
                                // Trending sets the current item directly and also posts the
                                // scroll. Azaan below only posts it.
                                holderA.viewPager.currentItem = currentItem
                                // The scroll is posted so it runs after the pager has been laid
                                // out with its new adapter.
                                holderA.viewPager.post(PagerScrollRunnable(currentItem, 1, holderA))
                            }
                        }
                    }
                }
                3 -> {
                    val holderTune: ProfileTuneStackViewHolder =
                        holder as ProfileTuneStackViewHolder
                    if (item.data is List<*>) {
                        val items = item.data as List<RingBackToneDTO>?
                        holderTune.showContent()
                        if (items!!.size > 0) {
                            // The list and adapter are built only while the holder's `tunes` is
                            // empty. A rebind with different data keeps the first list.
                            if (holderTune.tunes.size < 1) {
                                holderTune.tunes = ArrayList<Any?>()
                                holderTune.tunes.addAll(items)
                                val adapterTune = ProfileTunesAdapter(
                                    holderTune.tunes,
                                    holderTune.itemClickListener
                                )
                                val manager: RecyclerView.LayoutManager =
                                    LinearLayoutManager(context)
                                holderTune.tuneList.layoutManager = manager
                                holderTune.tuneList.adapter = adapterTune
                            }
                        }
                    }
                }
                4 -> {
                    val holderName: NameTunesStackViewHolder =
                        holder as NameTunesStackViewHolder
                    // The payload is only null-checked here, so a non-List payload throws at the
                    // cast.
                    if (item.data != null) {
                        holderName.searchQuery = query
                        val items = item.data as List<RingBackToneDTO>?
                        holderName.showContent()
                        if (items!!.size > 0) {
                            // The tones are copied into an `ArrayList<Any?>`, the list type
                            // NameTunesAdapter is given, so the adapter never holds the payload's
                            // own list.
                            val itemsModified: ArrayList<Any?> = ArrayList()
                            itemsModified.addAll(items)
                            val adapterName = NameTunesAdapter(
                                holderName.context, itemsModified,
                                R.layout.holder_item_tune_name, holderName.itemListener
                            )
                            val managerName: RecyclerView.LayoutManager =
                                LinearLayoutManager(context)
                            holderName.tunesList.visibility = View.VISIBLE
                            holderName.tunesList.layoutManager = managerName
                            holderName.tunesList.adapter = adapterName
                            holderName.contentView.setBackgroundResource(R.drawable.bg_stack_name_tunes)
                            // The watcher is detached before the stored query is written back, so
                            // restoring the text does not trigger it. It is attached again
                            // afterwards and the flag is set to true.
                            if (holderName.textWatcherAttached) {
                                holderName.searchEditText.removeTextChangedListener(holderName.searchTextWatcher)
                            }
                            holderName.textWatcherAttached = false
                            // An empty query leaves the search box's text unchanged.
                            if (!TextUtils.isEmpty(holderName.searchQuery)) {
                                holderName.searchEditText.setText(holderName.searchQuery)
                            }
                            if (!holderName.textWatcherAttached) {
                                holderName.searchEditText.addTextChangedListener(holderName.searchTextWatcher)
                            }
                            holderName.textWatcherAttached = true
                        }
                    }
                }
                5 -> {
                    val holderShuffle: MusicShuffleStackViewHolder =
                        holder as MusicShuffleStackViewHolder
                    if (item.data != null) {
                        // The payload must be a ChartItemDTO. When its tone list is null or empty,
                        // `showContent` is not called.
                        val chartItemDTO = item.data as ChartItemDTO?
                        if (chartItemDTO!!.ringBackToneDTOS != null && chartItemDTO.ringBackToneDTOS.size > 0) {
                            holderShuffle.showContent()
                            // As with profile tunes, the shuffle list and adapter are built only
                            // on the first bind with tones. Later binds do not change them.
                            if (holderShuffle.items.size < 1) {
                                holderShuffle.items = ArrayList<Any?>()
                                holderShuffle.items.addAll(chartItemDTO.ringBackToneDTOS)
                                holderShuffle.shuffleAdapter = MusicShuffleRecyclerAdapter(
                                    holderShuffle.fragmentManager, holderShuffle.items, null,
                                    holderShuffle.itemClickListener
                                )
                                if (holderShuffle.recyclerView != null) {
                                    holderShuffle.recyclerView?.setHasFixedSize(true)
                                    val shuffleLayoutManager: RecyclerView.LayoutManager =
                                        LinearLayoutManager(context)
                                    holderShuffle.recyclerView?.layoutManager = shuffleLayoutManager
                                    holderShuffle.recyclerView?.itemAnimator = null
                                    holderShuffle.recyclerView?.adapter = holderShuffle.shuffleAdapter
                                }
                            }
                        }
                    }
                }
                // A RecommendationDTO payload fills a two-column grid. The first bind builds it,
                // and later binds may replace its items depending on timing.
                6 -> {
                    var recommendationsStackViewHolder: RecommendationsStackViewHolder =
                        holder as RecommendationsStackViewHolder
                    if (item.data is RecommendationDTO) {
                        val recommendationDTO: RecommendationDTO? = (item.data) as RecommendationDTO?
                        recommendationsStackViewHolder?.showContent()
                        if (recommendationDTO?.items != null && recommendationDTO.items?.size!! > 0) {
                            recommendationsStackViewHolder.recommendation = recommendationDTO
                            var newItems = recommendationDTO.items
                            // At most four recommendations are shown
                            if (!newItems.isNullOrEmpty() && 4 < newItems.size) {
                                // Only the first four are kept. Example: 7 recommendations leave
                                // indices 0 to 3.
                                newItems = newItems.subList(0, 4)
                            }
                            // An empty holder list means first bind: the adapter, grid layout and
                            // spacing decoration are created. The decoration is therefore added
                            // only in this branch.
                            if ((recommendationsStackViewHolder.items.size ?: 0) < 1) {
                                recommendationsStackViewHolder.items.addAll(newItems!!)
                                recommendationsStackViewHolder.adapter =
                                    StoreChildItemRecyclerAdapter(
                                        recommendationsStackViewHolder.fragmentManager,
                                        recommendationsStackViewHolder.itemClickListener,
                                        "Recommendation card",
                                        recommendationsStackViewHolder.items as ArrayList<RingBackToneDTO>,
                                    )
                                recommendationsStackViewHolder.adapter?.registerBus()
                                recommendationsStackViewHolder.adapter?.noMargins = true
                                recommendationsStackViewHolder.recyclerView.setHasFixedSize(true)
                                recommendationsStackViewHolder.recyclerView.animation = null
                                recommendationsStackViewHolder.recyclerView.layoutManager =
                                    GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                                val spacingInPixels =
                                    recommendationsStackViewHolder.context.resources.getDimension(
                                        R.dimen._2sdp
                                    ).toInt()
                                recommendationsStackViewHolder.recyclerView.addItemDecoration(
                                    RecommendationRecyclerDecoration().apply {
                                        spanCount = 2
                                        spacing = spacingInPixels
                                    })
                                recommendationsStackViewHolder.recyclerView.adapter =
                                    recommendationsStackViewHolder.adapter
                            } else {
                                // Otherwise the items are swapped only if this holder was last
                                // bound more than 2 whole seconds ago, or the stored update
                                // timestamp is under 2 seconds old.
                                val lastSavedTimestamp = sharedPrefProvider.getLong("recommendation_last_update_timestamp")
                                val currentTimestamp = System.currentTimeMillis()
                                val timeDiffInSec = ((currentTimestamp - lastSavedTimestamp) / 1000L)
                                val timeSinceLastDataIdSet =
                                    ((currentTimestamp - recommendationsStackViewHolder.dataId) / 1000L)

                                // Integer division truncates, so a 2.9 s gap gives 2, which is not
                                // above 2. The first test passes only at 3000 ms or more.
                                if (timeSinceLastDataIdSet > 2L || timeDiffInSec < 2L) {
                                    recommendationsStackViewHolder.items.clear()
                                    recommendationsStackViewHolder.items.addAll(newItems!!)
                                    recommendationsStackViewHolder.adapter?.notifyDataSetChanged()
                                }
                            }
                            // This is set on every bind with items, even when no refresh happened.
                            // Binds that come less than 3 s apart therefore refresh only when the
                            // stored timestamp is fresh.
                            recommendationsStackViewHolder.dataId = System.currentTimeMillis()
                        }
                    }
                }
                7 ->                                 {
                                    val bannerStackViewHolder: BannerStackViewHolder =
                        holder as BannerStackViewHolder
                                    if (item.data is List<*>) {
                                        // Only a List payload is passed to the banner holder.
                                        bannerStackViewHolder.bindBanners(item.data as List<Nothing>)
                                    }
                                }
                // Same page-building sequence as trending. The difference is that the current item
                // is not set directly and the runnable receives 0 rather than 1.
                8 -> {
                    val holderAzaan: AzaanStackViewHolder = holder as AzaanStackViewHolder
                    if (item.data is List<*>) {
                        val items = item.data as List<RingBackToneDTO>?
                        holderAzaan.showContent()
                        if (items!!.size > 0) {
                            holderAzaan.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
                            holderAzaan.viewPager.removeOnPageChangeListener(holderAzaan.pageChangeListener)
                            holderAzaan.viewPager.addOnPageChangeListener(holderAzaan.pageChangeListener)
                            holderAzaan.viewPager.offscreenPageLimit = items.size
                            val states = ArrayList<MusicPlaybackStateModel>()
                            for (index in 0 until items.size) {
                                states.add(MusicPlaybackStateModel())
                            }
                            holderAzaan.playbackStates.addAll(states)
                            val adapter = holderAzaan.pagerAdapter
                            adapter!!.titles.clear()
                            adapter.fragments.clear()
                            for (dto in items) {
                                val stack = FragmentTrendingStack()
                                val bundle = Bundle()
                                bundle.putSerializable("key:data-item", dto)
                                stack.setArguments(bundle)
                                val pagePosition = adapter.count
                                val playbackState = holderAzaan.playbackStates[adapter.count] as MusicPlaybackStateModel
                                stack.position = pagePosition
                                stack.playbackState = playbackState
                                stack.itemClickListener = holderAzaan.itemClickListener
                                adapter.titles.add(null)
                                adapter.fragments.add(stack)
                            }
                            holderAzaan.viewPager.adapter = adapter
                            holderAzaan.pageIndicator.attachToPager(holderAzaan.viewPager)
                            if (adapter.count > 0) {
                                val currentItem =
                                    if (holderAzaan.localeHelper.getLocale(AppManager.getInstance().context).language.contains(
                                            "ar"
                                        )
                                    ) {
                                        adapter.count
                                    } else {
                                        holderAzaan.viewPager.currentItem
                                    }
                                holderAzaan.viewPager.post(PagerScrollRunnable(currentItem, 0, holderAzaan))
                            }
                        }
                    }
                }
                9 -> {
                    val holderPromo: PromoStackViewHolder = holder as PromoStackViewHolder
                    if (item.data is PromoDTO) {
                        val promoDTO = item.data as PromoDTO
                        // Throws if `getPromoItems(true)` returns null. A payload that is not a
                        // PromoDTO leaves the holder's current items untouched.
                        holderPromo.currentItems = promoDTO.getPromoItems(true)!!
                    }
                }
            }
        }
    }

    /**
     * The view type is the item's own `type`, so `onCreateViewHolder` receives exactly the values
     * listed there.
     */
    override fun getItemViewType(position: Int): Int {
        return items!![position].type
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created until `items` is set.
        return if (items == null) 0 else items!!.size
    }

    /**
     * Receives the StackItem whose footer text was tapped.
     */
    interface CallBack {
        fun onStackItemSelected(item: StackItem?)
    }
}
