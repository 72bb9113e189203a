package net.solroza.airtelsc.ui.dashboard.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemAboutBinding
import net.solroza.airtelsc.databinding.LanguageChangeItemBinding
import net.solroza.airtelsc.model.favourite_apps.SuggestApp
import net.solroza.airtelsc.ui.dashboard.more.about.AboutViewHolder
import net.solroza.airtelsc.ui.dashboard.more.language.LanguageChangeViewHolder
import net.solroza.airtelsc.ui.dashboard.more.recommended_app.RecommendedAppsGirdAdapter

/**
 * The More page's rows: the recommended apps grid, the language switch and the about row (version,
 * update, sign out). The rows post their taps on the event bus, which MoreActivity handles.
 */
class MoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val apps = ArrayList<SuggestApp>()

    private class AppsViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    fun setItems(items: List<SuggestApp>) {
        apps.clear()
        apps.addAll(items)
        notifyItemChanged(ROW_APPS)
    }

    override fun getItemCount() = 3

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ROW_APPS -> AppsViewHolder(RecyclerView(parent.context).apply {
                layoutManager = GridLayoutManager(parent.context, 4)
                adapter = RecommendedAppsGirdAdapter(apps)
            })
            ROW_LANGUAGE -> LanguageChangeViewHolder(LanguageChangeItemBinding.inflate(inflater, parent, false))
            else -> AboutViewHolder(ItemAboutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AppsViewHolder -> holder.list.adapter?.notifyDataSetChanged()
            is LanguageChangeViewHolder -> holder.setSwitchPositionFromLanguage()
            is AboutViewHolder -> holder.bindVersionInfo()
        }
    }

    private companion object {
        const val ROW_APPS = 0
        const val ROW_LANGUAGE = 1
    }
}
