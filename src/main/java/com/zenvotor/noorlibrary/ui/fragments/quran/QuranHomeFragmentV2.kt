/*
 * Shows the surah list on the Quran home screen and opens a chosen surah. onCreate builds an
 * AlQuranViewModel scoped to the host activity through the inner factory. onCreateView binds the
 * list and the progress, no-internet and no-data layouts, and onViewCreated subscribes to
 * homePatchLiveData before init starts the first request. loadAPI shows progress and asks the view
 * model for the home patch in a coroutine, and the result comes back through the observer, where
 * handleHomeState picks which layout to show. init runs from both onViewCreated and onResume, but
 * the loadState flag lets only the first call reach loadAPI, while the retry button calls loadAPI
 * directly.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.HomeState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.SurahCallBack
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.AlQuranRepository
import com.zenvotor.noorlibrary.model.dashboard.DashboardResponse
import com.zenvotor.noorlibrary.model.quranv2.surahlist.Data
import com.zenvotor.noorlibrary.ui.adapter.quran.SurahAdapter2
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.quran.AlQuranViewModel

import kotlinx.coroutines.launch

class QuranHomeFragmentV2 : Fragment(), SurahCallBack {
    private lateinit var viewmodel: AlQuranViewModel
    private lateinit var listView: RecyclerView
    private lateinit var mainContainer: ConstraintLayout
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var no_internet_layout: ConstraintLayout
    private lateinit var nodataLayout: ConstraintLayout
    private var detailsCallBack: DetailsCallBack? = null
    private var surahAdapter: SurahAdapter2? = null

    /**
     * Ignores modelClass and builds an AlQuranViewModel from the given repository;
     * ViewModelProvider calls it only when the activity's store holds no AlQuranViewModel yet.
     */
    inner class ViewModelFactory(
        private val repository: AlQuranRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AlQuranViewModel(repository) as T
        }
    }

    // 0 until the first load has been started, then 1
    private var loadState: Int = 0

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement
        // DetailsCallBack, so this fragment can only be hosted by such activities.
        detailsCallBack = requireActivity() as DetailsCallBack

        val service = DiContainer().retrofit().deenService()
        val repository = AlQuranRepository(service, null)
        val factory = ViewModelFactory(repository)
        // Scoped to the activity, so the view model and its LiveData outlive this fragment and are
        // shared with any fragment that asks the activity's provider for AlQuranViewModel; the
        // repository built above is used only when no instance exists yet.
        viewmodel =
            ViewModelProvider(requireActivity(), factory)[AlQuranViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_quran_home_v2, container, false)
        listView = view.findViewById(ViewIds.listView)
        mainContainer = view.findViewById(ViewIds.mainContainer)
        progressLayout = view.findViewById(ViewIds.progressLayout)
        no_internet_layout = view.findViewById(ViewIds.no_internet_layout)
        nodataLayout = view.findViewById(ViewIds.nodataLayout)

        AppFragmentHolder.setFragment(this)

        return view
    }

    override fun onResume() {
        super.onResume()
        refresh()
        // After onViewCreated has set loadState to 1, this call returns at once without loading.
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and added again on
        // the next onViewCreated; because the view model is activity-scoped, the new observer gets
        // the last state again without a new request.
        observeHomePatch()
        no_internet_layout.findViewById<AppCompatButton>(ViewIds.btnRetry)
            .setOnClickListener { onRetryClicked(it) }
        init()
    }

    // --- Init ---

    private fun init() {
        // loadState lives on the fragment, not the view, so loading happens once per
        // fragment instance.
        if (loadState != 0) return
        loadState = 1

        loadAPI()
    }

    // --- API ---

    private fun loadAPI() {
        show(progressLayout)
        lifecycleScope.launch {
            // The call only posts state to homePatchLiveData; all view changes happen later in
            // handleHomeState.
            viewmodel.getQuranHomePatch(AppPreference.token!!)
        }
    }

    // --- Observers ---

    private fun observeHomePatch() {
        viewmodel.homePatchLiveData.observe(viewLifecycleOwner) {
            handleHomeState(it)
        }
    }

    private fun handleHomeState(state: HomeState) {
        // Success2 fills the list, LoadingState shows the no-internet layout and EmptyState shows
        // the no-data layout, both hiding progress; any other HomeState leaves the layouts as they
        // are.
        when (state) {
            is HomeState.Success2 -> showSurahList(state.data)
            is LoadingState -> {show(no_internet_layout) ; hide(progressLayout)}
            is EmptyState -> {show(nodataLayout) ; hide(progressLayout)}
        }
    }

    // --- UI ---

    private fun showSurahList(response: DashboardResponse) {
        // A new layout manager and adapter are built on every Success2 delivery, so a redelivered
        // state replaces the list instead of updating it.
        listView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        surahAdapter = SurahAdapter2(response.data)
        listView.adapter = surahAdapter
        hide(no_internet_layout)
        hide(nodataLayout)

        // Posting defers hiding progress until the RecyclerView has run its pending layout with
        // the new adapter, so the overlay stays up until the list can draw.
        listView.post { hideProgress() }
    }

    private fun hideProgress() {
        hide(progressLayout)
    }

    private fun refresh() {
    }

    // --- Callbacks ---

    override fun openSurah(surahListData: Data) {
        // The surah's id is passed as its position and its name as the title.
        detailsCallBack?.addFragment(
            AlQuranFragment.newInstance(
                surahPosition = surahListData.surahId,
                surahTitle = surahListData.surahName
            )
        )
    }

    private fun onRetryClicked(view: View) {
        // Skips init's loadState check, so every tap sends a new request and shows progress again.
        loadAPI()
    }
}
