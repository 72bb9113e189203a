/*
 * A stack card that shows banners in a swipeable pager with a page indicator, a background image
 * taken from the current banner, and timed auto-scroll. initViews looks up the views and the
 * shared locale helper. bindBanners then builds the adapter once. With more than one banner, it
 * pads the list with a copy of the last banner in front and of the first at the end, so that
 * BannerPageListener can wrap around. autoScrollHandler and autoScrollTask are shared with that
 * listener. Pending scroll callbacks are cleared when the pager leaves the window.
 */
package com.vallevel.rbtsdkui.holder

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.activities.base.BaseActivity
import com.vallevel.rbtsdkui.adapter.BannerPagerAdapter
import com.vallevel.rbtsdkui.application.AppLocaleHelper
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO
import com.vallevel.rbtsdkui.listener.LifeCycleCallback
import com.vallevel.rbtsdkui.util.AppUtils
import com.vallevel.rbtsdkui.util.BannerBadgeView
import com.vallevel.rbtsdkui.util.loadImageWithOptions
import com.vallevel.rbtsdkui.widget.EnhancedWrapContentViewPager
import com.vallevel.rbtsdkui.widget.pageindicator.PageIndicator

open class BannerStackViewHolder(
    context: Context, contentLayout: View, loadingLayout: View,
    emptyLayout: View
) : StackViewHolder<List<BannerDTO>>(context, contentLayout, loadingLayout, emptyLayout),
    LifeCycleCallback {
    @JvmField var viewPager: EnhancedWrapContentViewPager? = null
    private var dotsContainer: RelativeLayout? = null
    var backgroundImage: ImageView? = null
    private var pagerAdapter: BannerPagerAdapter? = null
    @JvmField var context2: Context? = null
    private var badgeView: BannerBadgeView? = null
    private var badgeLayout: RelativeLayout? = null
    private var pageIndicator: PageIndicator? = null

    /**
     * Once padded, index i of this list is pager page i, and both BannerPageListener and the
     * background loading rely on that.
     */
    @JvmField var bannerItems: ArrayList<BannerDTO?>? = null
    @JvmField var localeHelper: AppLocaleHelper? = null

    override fun onInitialized() {
        this.context2 = context
    }

    override fun initViews() {
        val manager = AppManager.getInstance()
        // The locale helper is created on first use from AppManager's context and stored there, so
        // later holders reuse the same instance.
        if (manager.localeHelper == null) {
            val appContext = manager.context
            manager.localeHelper = AppLocaleHelper(appContext)
        }
        localeHelper = manager.localeHelper

        if (contentView != null) {
            dotsContainer = contentView!!.findViewById(R.id.dots_container)
            viewPager = contentView!!.findViewById(R.id.view_pager)
            badgeView = contentView!!.findViewById(R.id.right_bottom_flag)
            badgeLayout = contentView!!.findViewById(R.id.value_layout)
            // Only in right-to-left layouts are the badge and its layout rotated here, to 0 and 45
            // degrees.
            if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                badgeView!!.setRotation(0f)
                badgeLayout!!.setRotation(45f)
            }
            backgroundImage = contentView!!.findViewById(R.id.bg_image)
            pageIndicator = contentView!!.findViewById(R.id.page_indicator)
            (context as BaseActivity).getWindow()
                .getDecorView()
            contentView!!.findViewById<TextView>(R.id.action_most_played)
                .setOnClickListener(BannerClickListener(this, 0))
            dotsContainer!!.setOnClickListener(PromoClickListener(0))
            viewPager!!.initialize()
            // When attached, auto-scroll restarts. When detached, every pending callback on the
            // handler is cleared but the handler field is kept, and restartAutoScroll replaces it
            // later.
            viewPager!!.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) { restartAutoScroll() }
                override fun onViewDetachedFromWindow(v: View) { autoScrollHandler?.removeCallbacksAndMessages(null) }
            })
        }
    }

    fun bindBanners(data: List<BannerDTO>?) {
        showContent()
        // The pagerAdapter check makes binding happen once; later calls, and null or empty data,
        // only show the content view.
        if (data != null && data.size > 0 && pagerAdapter == null) {
            bannerItems = ArrayList<BannerDTO?>(data)
            val pos: Int
            // A single banner gets no padding, no looping and no page listener, and
            // restartAutoScroll never posts for a one-item list.
            if (bannerItems!!.size == 1) {
                pagerAdapter = BannerPagerAdapter(
                    "Banner card",
                    (context as AppCompatActivity).supportFragmentManager,
                    bannerItems
                )
                viewPager!!.adapter = pagerAdapter
                pageIndicator!!.attachToPager(viewPager)
                pos = DEFAULT_INDEX
            } else {
                // pos is computed before padding. For an Arabic locale it is n (4 banners give
                // page 4, the last real banner after padding). Otherwise it is page 1, the first real banner after padding.
                pos =
                    if ((localeHelper!!.getLocale(AppManager.getInstance().context).getLanguage()
                            .contains("ar"))
                    ) bannerItems!!.size else 1
                // Copy the first item to the end and the last item to the front so the pager can wrap around
                bannerItems!!.add(bannerItems!![0])
                // size - 2 is read after the first add, so it picks the original last item: [A, B,
                // C] becomes [A, B, C, A] and then [C, A, B, C, A].
                bannerItems!!.add(0, bannerItems!![bannerItems!!.size - 2])
                pagerAdapter = BannerPagerAdapter(
                    "Banner card",
                    (context as AppCompatActivity).supportFragmentManager,
                    bannerItems
                )
                viewPager!!.adapter = pagerAdapter
                // A limit above the padded size keeps every banner page alive instead of
                // recreating it while swiping.
                viewPager!!.setOffscreenPageLimit(bannerItems!!.size + 1)
                // The dot count is half the padded size, kept between 5 and 9, then made odd. For
                // example, 14 banners pad to 16, which gives 8, which becomes 9; 3 banners pad to
                // 5, which gives 2, which becomes 5.
                var visibleDotCount = bannerItems!!.size / 2
                visibleDotCount = if (visibleDotCount >= 5) (if (visibleDotCount > 9) 9 else visibleDotCount) else 5
                val dotCount = if (visibleDotCount % 2 == 0) visibleDotCount + 1 else visibleDotCount
                pageIndicator!!.setVisibleDotCount(dotCount)
                pageIndicator!!.attachToPager(viewPager)
                pageIndicator!!.setLooped(true)
                viewPager!!.addOnPageChangeListener(
                    BannerPageListener(this)
                )
            }
            // The start page is set without animation, so no scroll is shown on first display.
            viewPager!!.setCurrentItem(pos, false)
            // The background starts from the start page of bannerItems. The page listener replaces it
            // whenever scrolling settles on a real page.
            backgroundImage!!.loadImageWithOptions(
                bannerItems!![pos]!!.image,
                R.drawable.banner1,
                R.drawable.banner1,
                (AppUtils.getScreenWidth(context) / 2.0f).toInt(),
                true,
                false,
                true,
                false
            )

            restartAutoScroll()
            dotsContainer!!.visibility = View.VISIBLE
        }
    }

    @JvmField var autoScrollHandler: Handler? = null
    @JvmField var autoScrollTask: BannerAutoScrollRunnable? = null

    /**
     * Any queued task is removed and the handler dropped before a new one is made, so a drag or
     * page change pushes the next automatic scroll a full 3000 ms later. Handler() binds to the
     * calling thread's Looper.
     */
    fun restartAutoScroll() {
        if (autoScrollHandler != null) {
            if (autoScrollTask != null) {
                autoScrollHandler!!.removeCallbacks(autoScrollTask!!)
                autoScrollTask = null
            }
            autoScrollHandler = null
        }
        // Padded lists hold at least 4 items, so only the single-banner case skips posting.
        if (viewPager != null && bannerItems != null && bannerItems!!.size > 1) {
            autoScrollHandler = Handler()
            autoScrollTask = BannerAutoScrollRunnable(this, 2)
            autoScrollHandler!!.postDelayed(
                autoScrollTask!!,
                AUTO_SCROLL_DELAY
            )
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val AUTO_SCROLL_DELAY = 3000L
    }
}
