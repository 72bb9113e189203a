/*
 * Shows the More page menu items in a RecyclerView, each row with its title and an icon that Glide
 * loads from the item's image URL. onCreateViewHolder inflates a MenuItemBinding into a
 * MenuItemViewHolder, and onBindViewHolder fills it from menus at the given position. A tap looks
 * the item up in menus again, so the list must still match what is on screen when the row is
 * tapped.
 */
package net.solroza.airtelsc.ui.dashboard.more.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.MenuItemBinding
import net.solroza.airtelsc.model.bus_model.MorePageMenuItemClickBusModel
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuItem
import org.greenrobot.eventbus.EventBus

/**
 * Clicks are not passed to a callback; each posts the tapped item's key on the EventBus.
 */
class MenusGirdAdapter(var menus: List<MorePageMenuItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuItemViewHolder(holder)
    }

    override fun getItemCount() = menus.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuItemViewHolder) holder.bind(menus[position])
    }

    inner class MenuItemViewHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken from the row's root view on first use, so it is the context the row was inflated
         * with.
         */
        val mContext: Context by lazy { binding.root.context }

        init {
            binding.root.setOnClickListener { onItemClick(this@MenusGirdAdapter, this@MenuItemViewHolder, it) }
        }

        private fun onItemClick(adapter: MenusGirdAdapter, holder: MenuItemViewHolder, view: View) {
            val index = holder.bindingAdapterPosition
            // bindingAdapterPosition is NO_POSITION once the holder is no longer bound, for
            // example while it is being removed, and menus[-1] would throw.
            if (index == RecyclerView.NO_POSITION) return
            EventBus.getDefault().post(MorePageMenuItemClickBusModel(adapter.menus[index].key))
        }

        fun bind(menuItem: MorePageMenuItem) {
            // Any exception while setting the title or starting the image load is only printed, so
            // the recycled row can keep what it showed before.
            try {
                binding.tvMenuTitle.setText(menuItem.title)
                Glide.with(mContext).load(menuItem.imageUrl)
                        .into(binding.ivMenuIcon)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
