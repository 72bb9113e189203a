/*
 * Lays out the sports page as at most two outer rows. The first is a banner ViewPager2 when the
 * page has banners; the other is one nested vertical RecyclerView that holds every category
 * through SportsAllCategoryAdapter. The data is taken once from the Result at construction and
 * never refreshed, so new data needs a new adapter. Each category row is filled from
 * categoryProducts, looked up by category_id.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.SportsPageApiData
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.screen.callbacks.OnRecyclerViewTvItemClick
import androidx.viewpager2.widget.ViewPager2

/**
 * The sports feed: the banner carousel (when there are banners), then one row per category with
 * the products loaded for it.
 */
class SportsFragmentAdapter(
    private val clickListener: OnRecyclerViewTvItemClick,
    private val activity: FragmentActivity,
    result: Result<SportsPageApiData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A Result with null data, such as loading or an error, gives an empty page with no banners
     * and no categories, and so zero rows.
     */
    private val page: SportsPageApiData = result.data ?: SportsPageApiData()
    /**
     * Decided once, so banners added to the page later do not add a row.
     */
    private val hasBanner = page.banners.isNotEmpty()
    /**
     * Keeps the last banner adapter built, so onFragmentDestroy can drop it.
     */
    private var bannerAdapter: SportsBannerAdapter? = null

    class BannerHolder(view: View, val bannerViewPager: ViewPager2) : RecyclerView.ViewHolder(view)

    class CategoriesHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    /**
     * Banners with categories give 2 rows, categories alone 1, banners alone 1, and neither 0.
     */
    override fun getItemCount(): Int = if (page.categories == null) (if (hasBanner) 1 else 0) else if (hasBanner) 2 else 1

    /**
     * Position 0 is the banner only when banners exist; otherwise every position is the categories
     * row.
     */
    override fun getItemViewType(position: Int): Int = if (hasBanner && position == 0) BANNER else CATEGORIES

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == BANNER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.k_item_sports_banner_list, parent, false)
            return BannerHolder(view, ViewCompat.requireViewById(view, R.id.banner_view))
        }
        // Built in code rather than inflated; its params make it full width and as tall as its
        // content.
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Nested scrolling is turned off so the outer list handles the scrolling.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(parent.context)
        return CategoriesHolder(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerHolder -> {
                // A new banner adapter is made on each bind, and the field is overwritten with it.
                val adapter = SportsBannerAdapter(activity, activity)
                bannerAdapter = adapter
                adapter.setData(page.banners)
                holder.bannerViewPager.adapter = adapter
            }
            is CategoriesHolder -> {
                // Never null here, because getItemCount counts this row only when categories
                // exist; the return only satisfies the type.
                val categories = page.categories ?: return
                holder.recyclerView.adapter = object : SportsAllCategoryAdapter(activity, categories) {
                    override fun loadCategoryTVProducts(position: Int, category: Category, itemViewHolder: ViewHolderForGeneral?) {
                        // A category whose category_id is null, or whose products were not loaded,
                        // passes null to showCategoryProducts.
                        showCategoryProducts(itemViewHolder, page.categoryProducts[category.category_id], category)
                    }
                }
            }
        }
    }

    /** Called when the page ends; the adapter lets go of its banners. */
    fun onFragmentDestroy(isDestroyed: Boolean) {
        // Passing false keeps the reference.
        if (isDestroyed) bannerAdapter = null
    }

    companion object {
        private const val BANNER = 0
        private const val CATEGORIES = 1
    }
}
