/*
 * Fetches the Qurbani patches in the stored language and lists them through SubCatPatchAdapter.
 * Each patch's appDesign is recorded by patch name when the patches arrive, and a tapped item is
 * opened through detailsCallback as the page that design picks.
 */
package com.zenvotor.noorlibrary.ui.fragments.qurbani

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.ApiResource
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.QurbaniRepository
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.ui.adapter.common.SubCatPatchAdapter
import com.zenvotor.noorlibrary.ui.fragments.TitledPageFragment
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import kotlinx.coroutines.launch
import listeners.PatchItemCallback

/**
 * Qurbani category page of DetailsActivity: the server's Qurbani patches; an item opens on top as its patch's
 * design shows it (the online haat's cards, an item's steps page by page, else its content cards).
 */
class QurbaniCategoryFragment : TitledPageFragment(), PatchItemCallback {
    /**
     * The key is the patch name, with a null name stored as "". The value is that patch's
     * appDesign. If two patches share a name, the later one's design wins.
     */
    private val designs = HashMap<String, String?>()

    /**
     * Each time the view is built, this page is registered as the current fragment in
     * AppFragmentHolder.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sub_cat_card_list, container, false).also { AppFragmentHolder.setFragment(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.listView)
        show(view.findViewById(R.id.progressLayout))
        lifecycleScope.launch {
            // Throws if no language is stored. The request runs in the fragment's lifecycleScope,
            // so it is cancelled with the fragment.
            val patches = QurbaniRepository(DiContainer().retrofit().deenService()).getQurabniPatch(AppPreference.language!!)
            hide(view.findViewById(R.id.progressLayout))
            // Any result other than Success hides the spinner, shows the no-internet layout and
            // leaves the list without an adapter.
            if (patches !is ApiResource.Success) return@launch show(view.findViewById(R.id.no_internet_layout))
            // A null patch list becomes an empty list, so the page shows no rows and no message.
            val data = patches.data.data.orEmpty()
            // This runs before the adapter is set, so the design of every row that can be tapped
            // is already known.
            data.forEach { designs[it.name.orEmpty()] = it.appDesign }
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = SubCatPatchAdapter(data)
        }
    }

    override fun onPatchItemClicked(patch: String, data: Item?) {
        val item = data ?: return
        // With design "haat" the online haat opens, and with "steps" the step pages open. A null
        // or any other design opens the content cards titled with itemTitle. If detailsCallback is
        // null, nothing opens.
        detailsCallback?.showFragment(when (designs[patch]) {
            "haat" -> QurbaniOnlineHaatFragment.newInstance(item)
            "steps" -> QurbaniDetailsFragment.newInstance(item)
            else -> QurbaniCommonContentFragment.newInstance(item, item.itemTitle)
        })
    }
}
