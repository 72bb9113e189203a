// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager): not served by the registry.
package com.zhpan.bannerview

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <V : View> findViewById(id: Int): V = ViewCompat.requireViewById(itemView, id)
}
