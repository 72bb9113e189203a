package net.solroza.airtelsc.ui.app_settings

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import net.solroza.robisc.ui.app_settings.AppSetting

/** One row of the settings list: what it opens, its title and icon. */
class AppSettingItem(val setting: AppSetting, val title: String, @DrawableRes val drawableRes: Int)

/** The settings list; a tap on a row hands its item to [onClick]. */
class SettingsAdapter(private val onClick: (AppSettingItem) -> Unit) : RecyclerView.Adapter<SettingsAdapter.SettingViewHolder>() {

    private val items = ArrayList<AppSettingItem>()

    fun setItems(items: List<AppSettingItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SettingViewHolder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.drawableRes, 0, 0, 0)
        holder.title.setOnClickListener { onClick(item) }
    }

    class SettingViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
