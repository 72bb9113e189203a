/*
 * Builds the channel screen's list. Position 0 is a sideways-scrolling row of category chips, and
 * positions 1 to n hold one row per category in model order. Each position has its own view type,
 * so each row's holder is created once. Creation is where the row gets its title and tap handler
 * and where loadCategoryProducts is asked to fill it; binding only refreshes the inner list.
 */
package com.elvotec.bingemini.screen.tv_details.tv_details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The channel screen's list: a row of category chips, then one row per category. A chip scrolls
 * to its category's row; a channel tap goes to loadTVPlayer.
 */
abstract class DetailsTvAllCategoryAdapter(
    private val context: Context,
    private val model: AllTvCategoryModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called once per category row with the row's adapter position, which is the category index
     * plus 1.
     */
    abstract fun loadCategoryProducts(position: Int, category: Category, itemViewHolder: ViewHolderGerneralTV?)

    abstract fun loadTVPlayer(productS: Product)

    abstract fun onChipItemClick(position: Int)

    inner class ViewHolderForChip(val scrollView: HorizontalScrollView, val chipGroup: ChipGroup) :
        RecyclerView.ViewHolder(scrollView)

    /**
     * One extra item holds the chip row: 5 categories give 6 items.
     */
    override fun getItemCount(): Int = model.categories.size + 1

    /** 0 is the chip row; a category row's type is its position, so its holder is never reused for another. */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // isSingleLine keeps all chips on one line, and the HorizontalScrollView lets that
            // line scroll sideways.
            val chipGroup = ChipGroup(parent.context).apply { isSingleLine = true }
            model.categories.forEachIndexed { index, category ->
                chipGroup.addView(Chip(parent.context).apply {
                    text = category.name
                    // index + 1 is the adapter position of that category's row, since row 0 holds
                    // the chips.
                    setOnClickListener { onChipItemClick(index + 1) }
                })
            }
            val scrollView = HorizontalScrollView(parent.context)
            scrollView.addView(chipGroup)
            return ViewHolderForChip(scrollView, chipGroup)
        }
        val holder = ViewHolderGerneralTV(
            LayoutInflater.from(context).inflate(R.layout.viewholder_generic_category_tv, parent, false)
        )
        holder.onProductClick = { loadTVPlayer(it) }
        // viewType equals the position, so position 3 maps to categories[2].
        val category = model.categories[viewType - 1]
        holder.movieType.text = category.name
        loadCategoryProducts(viewType, category, holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are filled when they are created, so a rebind only redraws their channel tiles, for
        // example to move the playing mark.
        if (holder is ViewHolderGerneralTV) holder.recyclerView.adapter?.notifyDataSetChanged()
    }
}
