/*
 * Shows the list of paras (juz) fetched from the server and opens a chosen one in AlQuranFragment.
 * onCreate builds an AlQuranViewModel owned directly by this fragment, and onCreateView binds the
 * RecyclerView and status layouts. onViewCreated either reattaches the adapter and observer from
 * an earlier load or runs loadData for the first time. fetchParaList shows progress and asks the
 * view model for one page of paras; the result arrives through paraListLiveData, where
 * handleJuzState picks the list, no-internet or no-data layout. The loaded flag, adapter and juzs
 * live on the fragment instance, so they survive the view being destroyed and recreated.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.HomeState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.AlQuranRepository
import com.zenvotor.noorlibrary.model.quranv2.paralist.Data
import com.zenvotor.noorlibrary.model.quranv2.paralist.ParaListResponse
import com.zenvotor.noorlibrary.ui.adapter.quran.JuzAdapter
import com.zenvotor.noorlibrary.ui.adapter.quran.JuzCallBack
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.onClick
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.quran.AlQuranViewModel

import kotlinx.coroutines.launch

internal class QuranJuzFragment : Fragment(), JuzCallBack {

    private lateinit var juzRC: RecyclerView
    private lateinit var quranJuzAdapter: JuzAdapter
    private lateinit var mainContainer: ConstraintLayout
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var no_internet_layout: ConstraintLayout
    private lateinit var nodataLayout: ConstraintLayout
    /**
     * Holds the last loaded list; openJuz passes it along with the chosen juz, and it stays empty
     * until the first success.
     */
    private var juzs: List<Data> = mutableListOf()

    private lateinit var viewmodel: AlQuranViewModel
    private var detailsCallBack: DetailsCallBack? = null

    /**
     * Fixed at page 1 with size 30; nothing here changes them, so every fetch, retries included,
     * asks for the same page.
     */
    private var pageNumber: Int = 1
    private var pageSize: Int = 30
    /**
     * Set once loadData has subscribed and started the first fetch, and stays true for this
     * instance even if that fetch fails.
     */
    private var loaded = false

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailsCallBack = requireActivity() as DetailsCallBack

        val repository = AlQuranRepository(DiContainer().retrofit().deenService(), null)
        // Built directly rather than through ViewModelProvider, so it lives only as long as this
        // fragment object and is not shared with other fragments.
        viewmodel = AlQuranViewModel(repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(
            LayoutIds.fragment_quran_surah,
            container,
            false
        )

        juzRC = view.findViewById(ViewIds.surahListRC)
        mainContainer = view.findViewById(ViewIds.mainContainer)
        progressLayout = view.findViewById(ViewIds.progressLayout)
        no_internet_layout = view.findViewById(ViewIds.no_internet_layout)
        nodataLayout = view.findViewById(ViewIds.nodataLayout)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a recreated view, the existing adapter goes onto the new RecyclerView and a fresh
        // observer is added; LiveData replays the last state to it, so no new request is made.
        if (loaded) {
            setupAdapter()
            hide(progressLayout)
            observeParaList()
        }

        AppFragmentHolder.setFragment(this)

        if (!loaded) {
            loadData()
        }

        no_internet_layout.findViewById<AppCompatButton>(ViewIds.btnRetry).onClick { onRetry() }
    }

    // --- Data Loading ---

    private fun loadData() {
        // onViewCreated calls loadData only while loaded is false, so in this file's flow this
        // branch is not taken.
        if (loaded) {
            setupAdapter()
            hide(progressLayout)
            return
        }

        // setupAdapter must run before the observer can deliver, because showJuzList calls setData
        // on the lateinit adapter.
        setupAdapter()
        observeParaList()
        fetchParaList()

        loaded = true
    }

    private fun fetchParaList() {
        show(progressLayout)
        lifecycleScope.launch {
            viewmodel.getParaList(AppPreference.token!!, pageNumber, pageSize)
        }
    }

    // --- UI ---

    private fun setupAdapter() {
        // The adapter is created once per fragment and reused on later views, so its data is kept
        // across view recreation.
        if (!::quranJuzAdapter.isInitialized) {
            quranJuzAdapter = JuzAdapter()
        }

        juzRC.adapter = quranJuzAdapter
        juzRC.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun showJuzList(response: ParaListResponse) {
        juzs = response.data
        quranJuzAdapter.setData(response.data)

        juzRC.post {
            hideProgress()
        }
    }

    private fun hideProgress() {
        hide(progressLayout)
    }

    // --- Callbacks ---

    override fun openJuz(juz: Data) {
        detailsCallBack?.addFragment(
            AlQuranFragment.newInstance(
                juz = juz,
                juzs = juzs
            )
        )
    }

    /**
     * Hides the no-internet layout so only progress shows; a failed retry posts LoadingState,
     * which shows it again.
     */
    private fun onRetry() {
        hide(no_internet_layout)
        fetchParaList()
    }

    // --- Observers ---

    private fun observeParaList() {
        viewmodel.paraListLiveData.observe(viewLifecycleOwner) { state ->
            handleJuzState(state)
        }
    }

    private fun handleJuzState(state: HomeState) {
        // Success fills the list, LoadingState shows the no-internet layout and EmptyState the
        // no-data layout; any other state leaves the layouts unchanged.
        when (state) {
            is HomeState.Success -> showJuzList(state.data)
            is LoadingState -> {show(no_internet_layout) ; hide(progressLayout)}
            is EmptyState -> {show(nodataLayout) ; hide(progressLayout)}
        }
    }
}
