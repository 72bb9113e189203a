/*
 * Lays out the More page as one row per menu group, followed by a recommended apps grid, a
 * language switch and an about row. The last three rows are found by subtracting the group count
 * from the position. Every group row shares one view type and draws its group by position.
 * Recommended apps live in a list owned by this adapter, which setItems refills in place.
 */
package net.solroza.airtelsc.ui.dashboard.more

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemAboutBinding
import net.solroza.airtelsc.databinding.LanguageChangeItemBinding
import net.solroza.airtelsc.model.favourite_apps.SuggestApp
import net.solroza.airtelsc.ui.dashboard.more.about.AboutViewHolder
import net.solroza.airtelsc.ui.dashboard.more.language.LanguageChangeViewHolder
import net.solroza.airtelsc.ui.dashboard.more.menu.MenusGirdAdapter
import net.solroza.airtelsc.ui.dashboard.more.recommended_app.RecommendedAppsGirdAdapter

/**
 * The More page's rows: the menu's groups (a title over a grid of MenusGirdAdapter each), the recommended apps grid, the language switch and the about row (version,
 * update, sign out). The rows post their taps on the event bus, which MoreActivity handles.
 */
class MoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val apps = ArrayList<SuggestApp>()

    private class AppsViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    private class MenuGroupViewHolder(val title: TextView, val grid: RecyclerView, root: LinearLayout) : RecyclerView.ViewHolder(root)

    fun setItems(items: List<SuggestApp>) {
        apps.clear()
        apps.addAll(items)
        // ROW_APPS plus the group count is the apps row's position, the first row after the menu
        // groups.
        notifyItemChanged(ROW_APPS + morePageMenuGroups.size)
    }

    /**
     * The count is one row per group plus the apps, language and about rows; with the 11 groups in
     * morePageMenuGroups, that is 14.
     */
    override fun getItemCount() = morePageMenuGroups.size + 3

    /**
     * After the groups, the position minus the group count gives 0 for apps, 1 for language and 2
     * for about. ROW_MENU is 3, so it cannot clash with these.
     */
    override fun getItemViewType(position: Int) = if (position < morePageMenuGroups.size) ROW_MENU else position - morePageMenuGroups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ROW_MENU -> {
                val root = LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                val title = TextView(parent.context).apply {
                    setTypeface(typeface, Typeface.BOLD)
                    // The padding values are in pixels, not dp.
                    setPadding(32, 32, 32, 8)
                    root.addView(this)
                }
                val grid = RecyclerView(parent.context).apply { layoutManager = GridLayoutManager(parent.context, 4) }
                root.addView(grid)
                MenuGroupViewHolder(title, grid, root)
            }
            // The grid is given the adapter's own apps list once. setItems refills that same list,
            // and bind tells the grid to redraw.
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
            is MenuGroupViewHolder -> morePageMenuGroups[position].let { (title, items) ->
                holder.title.setText(title)
                // A new MenusGirdAdapter is created on each bind, since a recycled group row may
                // have shown another group.
                holder.grid.adapter = MenusGirdAdapter(items)
            }
            is AppsViewHolder -> holder.list.adapter?.notifyDataSetChanged()
            is LanguageChangeViewHolder -> holder.setSwitchPositionFromLanguage()
            is AboutViewHolder -> holder.bindVersionInfo()
        }
    }

    private companion object {
        const val ROW_APPS = 0
        const val ROW_LANGUAGE = 1
        const val ROW_MENU = 3
    }
}
