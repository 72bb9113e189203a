/*
 * Shows the surah list in a RecyclerView and passes a tapped surah to the host activity as an
 * AlQuranFragment to open. onCreate builds a view model over a repository, onCreateView binds the
 * layout views, and onViewCreated either starts the first load or, when this fragment instance has
 * already loaded once, reconnects the recycler and the observer to the new view. Requests go out
 * through fetchSurahList, and results come back through the observed live data, which toggles the
 * progress, no-internet and no-data layouts or fills the adapter.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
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
import com.zenvotor.noorlibrary.model.quranv2.surahlist.Data
import com.zenvotor.noorlibrary.model.quranv2.surahlist.SurahListResponse
import com.zenvotor.noorlibrary.ui.adapter.quran.SurahAdapter
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.dp
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.onClick
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.quran.AlQuranViewModel
import kotlinx.coroutines.launch

class QuranSurahFragment : Fragment(), SurahCallBack {

    private var detailsCallback: DetailsCallBack? = null
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var noDataLayout: ConstraintLayout
    private lateinit var viewModel: AlQuranViewModel
    /**
     * Set once the first fetch is launched and kept across view recreation of the same fragment
     * instance, so a returning view re-observes instead of fetching again.
     */
    private var isLoaded = false
    private var surahList: List<Data> = ArrayList()

    // Recycler
    private lateinit var surahListRecycler: RecyclerView
    private lateinit var surahAdapter: SurahAdapter
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var mainContainer: ConstraintLayout

    // Pagination state
    private var pageNumber = 1
    private var pageSize = 114

    /** Observes surah list updates from ViewModel */
    private fun observeSurahList() {
        // Bound to the view lifecycle, so the observer goes away with each destroyed view and has
        // to be added again for every new view, which onViewCreated does.
        viewModel.surahListLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is HomeState.Success -> showSurahList(state.response)
                is LoadingState -> {
                    show(noInternetLayout)
                    hide(progressLayout)
                }

                is EmptyState -> {
                    show(noDataLayout)
                    hide(progressLayout)
                }

            }
        }
    }

    /** Handle Surah item click */
    override fun onSurahClick(surahListData: Data) {
        // The new fragment gets the tapped item's id and name; nothing happens if no callback is
        // set.
        detailsCallback?.openDetails(
            AlQuranFragment.newInstance(
                surahId = surahListData.surahId,
                surahTitle = surahListData.surahName
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity does not implement DetailsCallBack.
        detailsCallback = requireActivity() as DetailsCallBack

        // Built directly rather than through a provider, so the view model and its data belong to
        // this fragment instance and are rebuilt when the instance is recreated.
        viewModel = AlQuranViewModel(
            AlQuranRepository(
                apiService = DiContainer().retrofit().quranService()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(LayoutIds.fragment_quran_surah, container, false).apply {
                surahListRecycler = findViewById(ViewIds.surahListRC)
                mainContainer = findViewById(ViewIds.mainContainer)
                progressLayout = findViewById(ViewIds.progressLayout)
                noInternetLayout = findViewById(ViewIds.no_internet_layout)
                noDataLayout = findViewById(ViewIds.nodataLayout)
            }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a returning view, the progress layout is shown first and then hidden by showSurahList
        // when the live data hands its latest Success state to the new observer.
        if (isLoaded) {
            setupRecyclerView()
            show(progressLayout)
            observeSurahList()
        }
        AppFragmentHolder.setFragment(this)
        if (!isLoaded) {
            loadData()
        }
        val btnRetry = noInternetLayout.findViewById<View>(ViewIds.btnRetry)
        // Retry runs only the fetch; the observer from the earlier load still receives the result.
        btnRetry.onClick { fetchSurahList() }
    }

    /** Configure RecyclerView with adapter and layout manager */
    private fun setupRecyclerView() {
        // The adapter is kept across views so already loaded surahs reappear without a new
        // request.
        if (!::surahAdapter.isInitialized) {
            surahAdapter = SurahAdapter()
        }
        // A fresh layout manager is needed for each view because a LayoutManager can be attached
        // to only one RecyclerView.
        layoutManager = LinearLayoutManager(requireContext())
        surahListRecycler.apply {
            setPadding(16.dp, 15.dp, 16.dp, 0)
            adapter = surahAdapter
            layoutManager = this@QuranSurahFragment.layoutManager
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun loadData() {
        if (isLoaded) {
            setupRecyclerView()
            hide(progressLayout)
            return
        }

        setupRecyclerView()
        observeSurahList()
        fetchSurahList()
        // Set when the fetch is launched, not when it succeeds, so after a failed first request
        // only the retry button fetches again.
        isLoaded = true
    }

    /** Fetch surah chapters */
    private fun fetchSurahList() {
        show(progressLayout)
        hide(noInternetLayout)
        lifecycleScope.launch {
            // Throws if no language has been stored in AppPreference.
            viewModel.getSurahList(AppPreference.language!!, pageNumber, pageSize)
        }

    }

    /** Populate surah list into adapter */
    private fun showSurahList(response: SurahListResponse) {
        // A response with null data leaves the adapter's current list in place, but the progress
        // layout is still hidden.
        response.data?.let { data ->
            surahList = data
            surahAdapter.updateData(data)
        }
        // Posting waits until the recycler's queued work, such as the layout for the new data, has
        // run before the progress layout is hidden.
        surahListRecycler.post { hide(progressLayout) }
    }
}
