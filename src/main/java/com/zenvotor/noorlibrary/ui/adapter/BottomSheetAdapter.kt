/*
 * Lists menu entries in a bottom sheet, each row showing the title and icon of a BottomSheetItem.
 * Each view holder styles its row once, when it is created, and installs one click handler. That
 * handler finds the tapped item and resolves its title to a category id through CategoryHelper. It
 * then asks MainCallback either to open the category or to show a connection message, and finally
 * closes the sheet through MoreFragmentCallBack.
 */
package com.zenvotor.noorlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.MainCallback
import com.zenvotor.noorlibrary.model.BottomSheetItem
import com.zenvotor.noorlibrary.ui.fragments.tabs.MoreFragmentCallBack
import com.zenvotor.noorlibrary.util.NetworkUtils
import com.zenvotor.noorlibrary.util.StyleUtils
import com.zenvotor.noorlibrary.util.applyStyle
import com.zenvotor.noorlibrary.util.setOnSafeClick

class BottomSheetAdapter(
    val bottomSheetItemList: List<BottomSheetItem>,
    private val callback: MainCallback,
    private val moreFragmentCallBack: MoreFragmentCallBack
) :
    RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder {
        return BottomSheetViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.layout_menu_item, parent, false)
        )
    }

    /**
     * Binding only sets the text and icon, because styling and the click handler are set up once
     * in the holder and stay with the row when it is recycled.
     */
    override fun onBindViewHolder(holder: BottomSheetViewHolder, position: Int) {
        val data = bottomSheetItemList[position]
        val textView =
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.tv_menu_item_text)
        val imageButton =
            holder.itemView.findViewById<AppCompatImageButton>(ViewIds.btn_menu_item_image)
        textView.text = data.title
        imageButton.setImageResource(data.resId)
    }

    override fun getItemCount(): Int {
        return bottomSheetItemList.size
    }

    inner class BottomSheetViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        init {
            applyStyle(binding,StyleUtils.Default,callback.getColor(),binding.context)
            binding.setOnSafeClick {
                // The position is read when the tap happens, not when the holder is built, because
                // one holder is reused for different positions as the list scrolls.
                val bottomSheetItem = bottomSheetItemList[adapterPosition]

                val title = bottomSheetItem.title

                // resolveTitle can return null, and then no category opens, though the sheet still
                // closes below.
                val categoryId= CategoryHelper.resolveTitle(title,
                    binding.context!!)

                if (NetworkUtils.isNetworkAvailable(binding.context)){
                    categoryId?.let { callback.openCategory(it) }
                }else{
                    callback.showMessage("Please check internet connection!")
                }

                moreFragmentCallBack.dismiss()

            }
        }
    }


}
