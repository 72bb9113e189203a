package com.elvotec.bingemini.screen.tv_details

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvotec.bingemini.model.livetv.LiveTvModel
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.screen.tv_details.tv_details.ViewHolderGerneralTV

/**
 * A channel-watching screen: its view model, its waiting dialog, and the channel rows of the
 * categories below the player.
 */
abstract class BaseTvActivity : AppCompatActivity() {
    lateinit var tvViewModel: WatchTvFragmentViewModel
    lateinit var dialog: FetchingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = FetchingDialog(this).setTransparentBackGroundResource()
    }

    open fun performTvListShowTask(liveTvModel: LiveTvModel) {}

    /**
     * Shows a category's channels in its row; a tap goes to the row's own handler. The channels
     * are also offered as suggestions in full screen.
     */
    fun setRelatedProductsList(
        productsList: ProductListFromCategory,
        category: Category,
        categoryName: String,
        holder: ViewHolderGerneralTV
    ) {
        val channels = ArrayList(productsList.selectedCategory?.selectedCategoryProducts.orEmpty())
        for (channel in channels) {
            if (ActivityTvPlayerClearKeyDrm.all_tv.none { it.id == channel.id }) ActivityTvPlayerClearKeyDrm.all_tv.add(channel)
        }
        holder.movieType.text = categoryName
        holder.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        holder.recyclerView.adapter = object : SuggestedListAdapter(this, channels) {
            override fun loadAnotherTV(product: Product) {
                holder.onProductClick?.invoke(product)
            }
        }
    }
}
