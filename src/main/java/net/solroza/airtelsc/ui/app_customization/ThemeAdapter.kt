/*
 * Shows each theme as a picture, loaded with Glide from its thumbnail or background address, or
 * from the bundled resource when the theme has no address. The adapter keeps the selected address.
 * Rows whose address matches it are drawn selected and opaque, and all others are dimmed. A tap on
 * a theme with an address reports that address to the listener.
 */
package net.solroza.airtelsc.ui.app_customization

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.utils.ActivityTheme

/**
 * The background pictures to choose from, each shown by its thumbnail; the default theme (no
 * picture) shows the bundled background. A tap on a picture reports its address; the selected
 * one is drawn checked.
 */
class ThemeAdapter(private val listener: Listener) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    interface Listener {
        fun onThemeSelected(url: String)
    }

    private val themes = ArrayList<ActivityTheme>()
    /**
     * The picked picture's address; null when none is picked.
     */
    private var selected: String? = null

    fun submitThemes(list: List<ActivityTheme>) {
        themes.clear()
        themes.addAll(list)
        notifyDataSetChanged()
    }

    fun updateSelection(url: String?) {
        selected = url
        // Redraws every row, since the previously selected position is not tracked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ThemeViewHolder(
        ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Lets the image view size itself to keep the picture's proportions.
            adjustViewBounds = true
        }
    )

    override fun getItemCount() = themes.size

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = themes[position]
        val path = theme.getBackgroundPath()
        // The thumbnail is loaded when there is one, and the full picture otherwise.
        if (path == null) holder.image.setImageResource(theme.getBackgroundResource())
        else Glide.with(holder.image).load(theme.thumbnailPath ?: path).into(holder.image)
        // A theme without an address is never drawn selected, even when selected is null, because
        // path is checked first.
        holder.image.isSelected = path != null && path == selected
        holder.image.alpha = if (holder.image.isSelected) 1f else 0.6f
        // A tap on a theme without an address reports nothing.
        holder.image.setOnClickListener { path?.let { listener.onThemeSelected(it) } }
    }

    class ThemeViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
