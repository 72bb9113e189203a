/*
 * Lists suggested apps in a RecyclerView, each row with its name and an icon, and a tap opens the
 * app whose package name is stored in the item's identifier. A tap reads apps again through
 * bindingAdapterPosition, so the list must still match what was displayed. Icons are loaded by
 * Glide from a fixed host with the item's imagePath appended.
 */
package net.solroza.airtelsc.ui.dashboard.more.recommended_app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.RecommendedAppItemBinding
import net.solroza.airtelsc.extension.openApp
import net.solroza.airtelsc.model.favourite_apps.SuggestApp

class RecommendedAppsGirdAdapter(
        var apps: ArrayList<SuggestApp>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String by lazy { this::class.java.simpleName }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = RecommendedAppItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(holder)
    }

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) holder.bind(apps[position])
    }

    inner class ItemViewHolder(val binding: RecommendedAppItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val mContext by lazy { binding.root.context }

        init {
            binding.root.setOnClickListener { onItemClick(this@RecommendedAppsGirdAdapter, this@ItemViewHolder, it) }
        }

        private fun onItemClick(adapter: RecommendedAppsGirdAdapter, holder: ItemViewHolder, view: View) {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return
            // An item with a null identifier makes the tap do nothing.
            adapter.apps[index].identifier?.let { packageName ->
                mContext.openApp(packageName)
            }
        }

        fun bind(app: SuggestApp) {
            // A null name shows empty text, so a recycled row never keeps the previous app's name.
            binding.tvAppName.text = app.name ?: ""

            val imagePath = app.imagePath

            // imagePath is appended to the host unchanged, with no separator added between them.
            Glide.with(mContext).load("https://assets.example$imagePath").into(binding.ivAppIcon)
        }
    }
}
