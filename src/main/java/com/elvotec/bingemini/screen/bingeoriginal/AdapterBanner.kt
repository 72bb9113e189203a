/*
 * Binds a list of banner products into a RecyclerView, where each row shows a title, a portrait
 * image loaded over the network with Picasso, and a badge that appears only for premium items. The
 * constructor writes its list into a companion-object field, so every instance reads the same
 * shared list, and the most recently built adapter's list is what all of them count and bind.
 * Tapping a row's layout opens that product's detail screen through AppUtils, passing the product
 * id.
 */
package com.elvotec.bingemini.screen.bingeoriginal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.banner_product.Product
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class AdapterBanner(context: Context, bannarlist: List<Product>) :
    RecyclerView.Adapter<AdapterBanner.ViewHolder>() {
    private val mInflater: LayoutInflater
    var context: Context = context
    companion object{
        private const val FADE_DURATION = 1000
        /**
         * Shared by all instances and replaced by each constructor call. Holders and click
         * handlers read it when they are used, not when they are bound.
         */
        lateinit var bannerBingeOriginalBanner: List<Product>

        /**
         * Lets callers test the shared list before touching it, because reading an unset lateinit
         * throws.
         */
        val isTvChannelsListInitialized: Boolean
            get() = ::bannerBingeOriginalBanner.isInitialized
    }
init{
        bannerBingeOriginalBanner = bannarlist
        mInflater = LayoutInflater.from(this.context)
    }

    /**
     * The placeholder shows until the download finishes. The two network policies skip the HTTP
     * disk cache on read and keep the response out of it, so every bind downloads the image again.
     */
    private fun showImage(holder: ViewHolder, url: String) {
        val requestCreator = Picasso.get()
            .load(url)
        requestCreator.placeholder(R.drawable.place_holder_vod)
        requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
        requestCreator.into(holder.image_tv)
}
    inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.tv_layout)
        var titleTv: TextView = itemView.findViewById(R.id.title)
        var image_tv: ImageView = itemView.findViewById(R.id.image_tv)
        var prime_image: ImageView = itemView.findViewById(R.id.prime_image)

        // attach a click listener to the views
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {}
    }

    override fun getItemCount(): Int {
            return bannerBingeOriginalBanner.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The handler captures the position at bind time but looks the product up only when
        // tapped. If the shared list has shrunk in between, the index throws and the exception is
        // only printed.
        holder.relativeLayout.setOnClickListener {
            try {
                val bannerData = bannerBingeOriginalBanner[position]
                AppUtils.openVodDetailActivity(
                    context,
                    bannerData.id,
                    "Binge Original"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            // Visibility is set on every branch because a recycled holder keeps the previous row's
            // badge. A value of 2 shows the badge, while 1 and any other value hide it.
            if (bannerBingeOriginalBanner[position].free_or_premium == 1) {
                holder.prime_image.setVisibility(View.GONE)
            } else if (bannerBingeOriginalBanner[position].free_or_premium == 2) {
                holder.prime_image.setVisibility(View.VISIBLE)
            }else {
                holder.prime_image.setVisibility(View.GONE)
            }

            holder.titleTv.text = bannerBingeOriginalBanner[position].name
                // The URL is a plain concatenation of the image base constant and the product's
                // relative path, with no separator added between them.
                showImage(holder,
                    Constant.BASE_URL_IMAGE +
                            bannerBingeOriginalBanner[position].banner_portrait_image_path
                )

        } catch (e: Exception) {
            // An exception skips the remaining steps, so the holder can keep the title, badge or
            // image of the row it showed before.
            e.printStackTrace()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_feature_product, parent, false)
        return ViewHolder(view)
    }

}
