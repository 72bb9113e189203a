/*
 * Builds the home page in code as a three-column grid of category tiles. Each tile has a
 * placeholder icon and a title from CategoryHelper.titles, and the host activity is passed to the
 * adapter as its MainCallback.
 */
package com.zenvotor.noorlibrary.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.callbacks.MainCallback
import com.zenvotor.noorlibrary.model.BottomSheetItem
import com.zenvotor.noorlibrary.ui.adapter.CategoryHelper
import com.zenvotor.noorlibrary.ui.adapter.HomeCategoriesAdapter

/** Home page of DetailsActivity (Noor.openHome): the categories, each opening its page through the host's MainCallback. */
class LiteratureHomeFragment : TitledPageFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            // requireActivity() as MainCallback throws a ClassCastException when the host does not
            // implement MainCallback, so the page can only live in such an activity.
            adapter = HomeCategoriesAdapter(
                CategoryHelper.titles(context).map { BottomSheetItem(DrawableIds.app_placeholder, it) },
                requireActivity() as MainCallback
            )
        }
}
