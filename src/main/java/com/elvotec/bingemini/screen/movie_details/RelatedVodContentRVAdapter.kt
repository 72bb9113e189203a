/*
 * Lists related products as rows showing a thumbnail, name, rating, duration and a premium mark,
 * and hands clicks to the subclass through loadMovie. A click stores the product id in the shared
 * Constant.PRODUCT_ID before loadMovie runs, and clickPos marks one row whose play icon is hidden.
 */
package com.elvotec.bingemini.screen.movie_details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvotec.bingemini.R
import com.elvotec.bingemini.databinding.ItemSeasonEpisodeContentBinding
import com.elvotec.bingemini.model.productdetails.Product
import com.elvotec.bingemini.network.BaseUrlCollection
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

abstract class RelatedVodContentRVAdapter(
    private val context: Context,
    private val mData: List<Product>
) : RecyclerView.Adapter<RelatedVodContentRVAdapter.ViewHolder>() {

    /**
     * -1 matches no row; nothing here changes clickPos, so whoever sets it must rebind the
     * affected rows for the play icon to update.
     */
    var clickPos: Int = -1

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val product = mData[position]

            // A "/" is placed between the base image URL and thumb_path.
            var imageUrl = BaseUrlCollection.BASE_URL_IMAGE + "/" + product.thumb_path

            Picasso.get().load(imageUrl).placeholder(R.drawable.place_holder_vod).networkPolicy(
                NetworkPolicy.NO_CACHE,
                NetworkPolicy.NO_STORE
            ).into(holder.binding.contentImage)


            holder.binding.name.setText(mData[position].name)
            holder.binding.ratingTv.setText(product.avg_rating.toString())
            // duration is multiplied by 1000 before formatMillis, e.g. 90 becomes 90000.
            val formatTimeString: String = Utility.formatMillis(product.duration * 1000)
            holder.binding.timeText.setText(formatTimeString)

            // 2 marks premium content
            if (product.free_or_premium == 2) {
                holder.binding.primeIV.visibility = View.VISIBLE

            } else {
                // INVISIBLE keeps the badge's space in the layout, unlike GONE.
                holder.binding.primeIV.visibility = View.INVISIBLE
            }

            holder.binding.rootLayout.setOnClickListener {
                // The id comes from the position captured at bind time, while loadMovie gets the
                // current adapterPosition; the id is written first so loadMovie can read it.
                Constant.PRODUCT_ID = mData[position].id.toString()
                loadMovie(holder.adapterPosition)
            }

            // Both branches hide the progress bar; only the clicked row also hides its play icon.
            if (holder.adapterPosition == clickPos) {

                holder.binding.playImage.visibility = View.GONE
                holder.binding.progressBar1.visibility = View.GONE

            } else {

                holder.binding.playImage.visibility = View.VISIBLE
                holder.binding.progressBar1.visibility = View.GONE

            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSeasonEpisodeContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    abstract fun loadMovie(position: Int)

    inner class ViewHolder(val binding: ItemSeasonEpisodeContentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
