/*
 * Drives the looping banner pager of BannerStackViewHolder through its scroll states. A drag
 * cancels the pending auto-scroll task. When the pager goes idle, it leaves a padded copy page for
 * the matching real page, or else reloads the background from the current banner, and then
 * restarts auto-scroll. It works directly on the holder's viewPager, bannerItems,
 * autoScrollHandler and autoScrollTask fields.
 */
package com.vallevel.rbtsdkui.holder

import androidx.viewpager.widget.ViewPager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.util.AppUtils
import com.vallevel.rbtsdkui.util.loadImageWithOptions

class BannerPageListener(private val holder: BannerStackViewHolder) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }


    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            stopAutoScroll()
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            val current = holder.viewPager!!.currentItem
            val lastPos = holder.bannerItems!!.size
            // With 3 banners the padded list is [C, A, B, C, A], so lastPos is 5. Page 0 (copy of
            // C) jumps to page 3, the real C, and page 4 (copy of A) jumps to page 1, the real A,
            // with no animation.
            if (current == 0) {
                holder.viewPager!!.setCurrentItem(lastPos - 2, false)
            } else if (current == lastPos - 1) {
                holder.viewPager!!.setCurrentItem(1, false)
            } else {
                holder.backgroundImage!!.loadImageWithOptions(
                    holder.bannerItems!![current]!!.image,
                    R.drawable.banner1,
                    R.drawable.banner1,
                    (AppUtils.getScreenWidth(holder.itemView.context) / 2.0f).toInt(),
                    true,
                    false,
                    true,
                    false
                )
            }
            holder.restartAutoScroll()
        }
    }

    /**
     * This repeats the cancel half of restartAutoScroll without posting a new task, so auto-scroll
     * stays off until the pager settles or a page is selected.
     */
    private fun stopAutoScroll() {
        if (holder.autoScrollHandler != null) {
            if (holder.autoScrollTask != null) {
                holder.autoScrollHandler!!.removeCallbacks(holder.autoScrollTask!!)
                holder.autoScrollTask = null
            }
            holder.autoScrollHandler = null
        }
    }

    override fun onPageSelected(position: Int) {
        holder.restartAutoScroll()
    }
}
