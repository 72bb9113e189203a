/*
 * Lists Umrah/Hajj packages, each row showing an image loaded through ImageLoader with a progress
 * bar, the package name, the description's subheading and the price. The list is fixed at
 * construction, since no method here replaces it. Each bind looks up the row's views and attaches
 * a click handler that reports the bound position and package to the optional OnItemClickListener;
 * with a null listener, taps do nothing. The companion DIFF_CALLBACK is an item callback that
 * matches packages by umrahPackageId.
 */
package com.zenvotor.noorlibrary.ui.adapter.umrahhajj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjData
import com.zenvotor.noorlibrary.util.ImageLoader
import com.zenvotor.noorlibrary.util.onClick

class UmrahPackAdapter(
    hajj_packlist: List<UmrahHajjData>,
    private val onItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<UmrahPackAdapter.ViewHolder>() {

    private var hajjPackages = hajj_packlist

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item and its position at bind time are both handed to the holder.
        hajjPackages[position]?.let { it1 -> holder.bind(it1, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(LayoutIds.item_umrah_hajj_package, parent, false))
    }

    override fun getItemCount(): Int {
        return hajjPackages.size
    }

    interface OnItemClickListener {
        fun onItemClick(postion: Int, umrah_pack_list: UmrahHajjData)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(umrah_hajj_pack: UmrahHajjData, position: Int) {
            // Views are found by id on each bind rather than kept in the holder.
            val packImage = itemView.findViewById<ImageView>(ViewIds.pack_img)
            val progressBar = itemView.findViewById<ProgressBar>(ViewIds.progressBar)
            // ImageLoader gets the progress bar along with the target view, the image source and a
            // string option.
            ImageLoader.load(
                packImage,
                umrah_hajj_pack.image, progressBar, "16_9"
            )
            itemView.findViewById<TextView>(ViewIds.titile).text =
                umrah_hajj_pack.packageName
            // subHeading is read through a safe call, so a null description gives the subtitle
            // null text.
            itemView.findViewById<TextView>(ViewIds.subtitile).text =
                umrah_hajj_pack.packageDescription?.subHeading
            itemView.findViewById<TextView>(ViewIds.price).text =
                umrah_hajj_pack.packagePrice

            // The listener gets the position captured at this bind, not the row's position at
            // click time.
            itemView.onClick {
                onItemClickListener?.onItemClick(position, umrah_hajj_pack)
            }
        }
    }

    companion object {
        /**
         * Both checks compare only umrahPackageId, so two packages with the same id also count as
         * having the same contents.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<UmrahHajjData> = object : DiffUtil.ItemCallback<UmrahHajjData>() {
            override fun areItemsTheSame(
                oldItem: UmrahHajjData,
                newItem: UmrahHajjData
            ): Boolean {
                return oldItem.umrahPackageId == newItem.umrahPackageId
            }

            override fun areContentsTheSame(
                oldItem: UmrahHajjData,
                newItem: UmrahHajjData
            ): Boolean {
                return oldItem.umrahPackageId == newItem.umrahPackageId
            }
        }
    }
}
