/*
 * Shows category shortcuts, each with the title and icon of a BottomSheetItem. A tap opens the
 * matching category through MainCallback when the network is available, and otherwise shows a
 * message. The @Keep annotation stops the class from being removed or renamed when the app is
 * shrunk.
 */
package com.zenvotor.noorlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.MainCallback
import com.zenvotor.noorlibrary.model.BottomSheetItem
import com.zenvotor.noorlibrary.util.NetworkUtils
import com.zenvotor.noorlibrary.util.setOnSafeClick

@Keep
class HomeCategoriesAdapter(
    var bottomSheetItemList: List<BottomSheetItem>,
    private val mCallBack: MainCallback
) : RecyclerView.Adapter<HomeCategoriesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.row_item_categories_home, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = bottomSheetItemList[position]
        val tvCategory = holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvCategory)
        val ivCategory =
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.ivCategory)

        tvCategory.text = data.title
        ivCategory.setImageResource(data.resId)
    }

    override fun getItemCount(): Int {
        return bottomSheetItemList.size
    }

    inner class ViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        init {
            binding.setOnSafeClick {
                // The item is looked up by the holder's position when the tap happens, from
                // whatever list bottomSheetItemList holds at that moment.
                val item=bottomSheetItemList[adapterPosition]
                val title = item.title
                // A title that CategoryHelper cannot resolve gives null, and then a tap while
                // online opens nothing.
                val categoryId= CategoryHelper.resolveTitle(title,
                    binding.context!!)

                if (NetworkUtils.isNetworkAvailable(binding.context)){
                    categoryId?.let { it1 -> mCallBack.openCategory(it1) }
                }else{
                    mCallBack.showMessage("Please check internet connection!")
                }

            }
        }
    }


}
