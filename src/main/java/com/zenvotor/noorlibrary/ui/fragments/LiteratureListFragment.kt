/*
 * Loads the first page of text literature for the catId and subCatId arguments and shows it as
 * plain lines. The ViewModel belongs to this fragment and is created inside a coroutine of the
 * view's lifecycle. Its LiveData drives the progress view, the list, the "no data" text and the
 * toolbar title. The request is made only when the LiveData holds no value yet.
 */
package com.zenvotor.noorlibrary.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import kotlinx.coroutines.launch

/** The text literature (duas, guides) of a category and sub-category, first page. */
class LiteratureListFragment : TitledPageFragment() {

    /**
     * The argument keys written here must match the ones onViewCreated reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(isFavourite: Boolean, catId: String, subCatId: String) =
            LiteratureListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFavourite", isFavourite)
                    putString("catId", catId)
                    putString("subCatId", subCatId)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_literature_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view.findViewById<RecyclerView>(ViewIds.listView)
        val progress = view.findViewById<View>(ViewIds.progressLayout)
        val noData = view.findViewById<TextView>(ViewIds.nodataLayout)
        listView.layoutManager = LinearLayoutManager(requireContext())
        // The coroutine belongs to the view's lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The ViewModel is scoped to this fragment, so a recreated view of the same fragment
            // gets the same instance and its data.
            val viewModel = ViewModelProvider(
                this@LiteratureListFragment,
                LiteratureViewModel.FACTORY(RepositoryProvider.getRepository())
            ).get(LiteratureViewModel::class.java)
            viewModel.literatureListData.observe(viewLifecycleOwner) { resource ->
                progress.visibility = if (resource.status == Status.Loading) View.VISIBLE else View.GONE
                val items = resource.data?.data.orEmpty()
                // The adapter is replaced only on a Success with at least one item. An empty
                // result keeps any earlier list.
                if (resource.status == Status.Success && items.isNotEmpty()) {
                    // The first item's subcategoryName replaces the title that TitledPageFragment
                    // set from "pageTitle", when both the name and a DetailsCallBack host are
                    // present.
                    detailsCallback?.let { callback -> items[0].subcategoryName?.let(callback::setTitle) }
                    // Each row shows the item's title, or its text when the title is null, or an
                    // empty string when both are null.
                    listView.adapter = TextListAdapter(items.map { it.title ?: it.text.orEmpty() })
                }
                // Shown once loading ends with no items, which covers both an empty Success and an
                // Error.
                noData.visibility = if (resource.status != Status.Loading && items.isEmpty()) View.VISIBLE else View.GONE
                // On Error, the message replaces the text of the "no data" view. A null message
                // clears it.
                if (resource.status == Status.Error) noData.text = resource.message
            }
            // Requests page "1" only when the LiveData has no value, so a recreated view reuses
            // the held result instead of fetching again. Missing ids become empty strings.
            if (viewModel.literatureListData.value == null) {
                viewModel.loadTextBasedLiteratureListBySubCategory(
                    requireArguments().getString("catId").orEmpty(),
                    requireArguments().getString("subCatId").orEmpty(),
                    "1"
                )
            }
        }
    }
}
