package com.zenvotor.noorlibrary.ui.fragments.qurbani

import adapters.QurbaniOnlineHaatAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.CardCallBack
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.UiState
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.QurbaniRepository
import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.ui.fragments.DetailsFragment
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.QurbaniViewModel
import kotlinx.coroutines.launch

/**
 * Shows a two-column grid of online haat cards for the category carried by the Item argument. Card
 * taps arrive through onDataClick from the CardCallBack interface.
 */
class QurbaniOnlineHaatFragment : Fragment(), CardCallBack {

    lateinit var listview: RecyclerView
    lateinit var progressLayout: ConstraintLayout
    lateinit var no_internet_layout: ConstraintLayout
    lateinit var nodataLayout: ConstraintLayout
    var detailsCallBack: DetailsCallBack? = null
    var itemData: Item? = null

    private lateinit var viewModel: QurbaniViewModel

    lateinit var qurbaniOnlineHaatAdapter: QurbaniOnlineHaatAdapter
    /**
     * Kept on the fragment instance rather than the view, so a recreated view on the same instance
     * does not request the content again. The retry button can still call loadApi.
     */
    var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        itemData = arguments?.getParcelable(ARG_PARAM1)
        // The host activity must implement DetailsCallBack, or this cast throws
        // ClassCastException.
        detailsCallBack = requireActivity() as DetailsCallBack

        // Each onCreate builds its own repository and QurbaniViewModel directly, so loaded state
        // lives only as long as this fragment instance.
        val repository = QurbaniRepository(DiContainer().retrofit().deenService())
        viewModel = QurbaniViewModel(repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            layoutInflater.inflate(R.layout.fragment_qurbani_online_haat, container, false)
        listview = rootView.findViewById(R.id.listview)
        progressLayout = rootView.findViewById(R.id.progressLayout)
        no_internet_layout = rootView.findViewById(R.id.no_internet_layout)
        nodataLayout = rootView.findViewById(R.id.nodataLayout)
        // Registers this fragment with AppFragmentHolder every time a view is created.
        AppFragmentHolder.setFragment(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsCallBack?.setTitle(resources.getString(R.string.title_online_hut))
        // The observer is bound to viewLifecycleOwner and registered before loadApi, so the
        // request's result is delivered to this view.
        initObserver()
        // Content is requested only on the first view creation
        if (!loaded) {
            loadApi()
        }
        loaded = true
        no_internet_layout.findViewById<AppCompatButton>(R.id.btnRetry).setOnClickListener {
            loadApi()
        }
    }

    private fun loadApi() {
        progressLayout.show()
        lifecycleScope.launch {
            // Requires itemData with a non-null surahId and a set AppPreference.language;
            // otherwise the !! throws NullPointerException inside the coroutine. The spinner shown
            // above is hidden by whichever state the view model posts.
            viewModel.getContentByCat(itemData?.surahId!!, AppPreference.language!!)
        }
    }

    private fun initObserver() {
        viewModel.qurbaniLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Success -> {
                    // The adapter is built once from the first Success data; later Success states
                    // reattach that same adapter instance.
                    if (!::qurbaniOnlineHaatAdapter.isInitialized) {
                        qurbaniOnlineHaatAdapter = QurbaniOnlineHaatAdapter(state.data)
                    }
                    // Two items per row.
                    listview.layoutManager = GridLayoutManager(listview.context, 2)
                    listview.adapter = qurbaniOnlineHaatAdapter
                    progressLayout.hide()
                    no_internet_layout.hide()
                    nodataLayout.hide()
                }
                is EmptyState -> {
                    // EmptyState reveals the no-data layout but leaves no_internet_layout in
                    // whatever visibility it had.
                    nodataLayout.show()
                    progressLayout.hide()
                }
                is LoadingState -> {
                    // LoadingState is handled here by showing the no-internet layout, whose retry
                    // button reruns loadApi.
                    no_internet_layout.show()
                    progressLayout.hide()
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private const val ARG_PARAM1 = "ItemData"

        @JvmStatic
        fun newInstance(itemData: Item?) =
            QurbaniOnlineHaatFragment().apply {
                // Storing the Item in arguments lets it be read again in onCreate when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, itemData)
                }
            }
    }

    override fun onDataClick(data: Data) {
        // Text and reference are both run through MarkupParser to plain text before
        // DetailsFragment receives them, and the host activity decides how to display it.
        detailsCallBack?.showDetails(
            DetailsFragment.newInstance(
                markup.MarkupParser.parse(data.Text.toString()).plainText(),
                markup.MarkupParser.parse(data.reference.toString()).plainText()
            )
        )
    }
}
