/*
 * Shows a paged list of hadith previews for one chapter of a book, taking pages from a view model
 * and appending them to a RecyclerView. newInstance packs the ids and title into arguments,
 * onCreate reads them and builds the view model, onCreateView binds the views, and onViewCreated
 * sets the toolbar title and calls setupViews. setupViews attaches the adapter, a bottom-of-list
 * scroll listener and the LiveData observer, then requests the current page if the adapter is
 * empty. Every emitted state goes through handleUiState, which either switches the full-screen
 * overlays or appends items and updates hasNextPage.
 */
package com.zenvotor.noorlibrary.ui.fragments.hadith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.ChapterUiState
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.HadithRepository
import com.zenvotor.noorlibrary.model.hadith.preview.Data
import com.zenvotor.noorlibrary.ui.adapter.hadith.HadithPreviewAdapter
import com.zenvotor.noorlibrary.util.dpToPx
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.util.visibleIf
import com.zenvotor.noorlibrary.viewModel.HadithViewModel
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.launch

internal class HadithPreviewFragment : Fragment() {

    private lateinit var viewModel: HadithViewModel
    private lateinit var mDetailsCallBack: DetailsCallBack
    /**
     * Both ids come from the arguments and stay 0 when no arguments were set.
     */
    private var chapterId: Int = 0
    private var bookId: Int = 0
    private lateinit var title: String
    private var totalData: Int = 0

    private lateinit var listView: RecyclerView
    private lateinit var hadithPreviewAdapter: HadithPreviewAdapter

    private val items = ArrayList<Data>()
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var nodataLayout: ConstraintLayout
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var noInternetRetry: AppCompatButton

    /**
     * Gates scroll-triggered loads. fetchNextPageData clears it at once, and each preview response
     * sets it again from pagination.isNext.
     */
    private var hasNextPage = true
    /**
     * Holds the last preview state that was handled. LiveData hands its latest value to a new
     * observer, so this stops an already appended page from being added twice.
     */
    private var lastPreviewState: ChapterUiState? = null
    /**
     * One-based page number. It is incremented before each next-page request and reused by retry.
     */
    private var page = 1
    private var pageSize = 10
    private lateinit var last_item_loading_progress: CircularProgressIndicator

    companion object {
        @JvmStatic
        fun newInstance(chapterID: Int, bookID: Int, name: String): HadithPreviewFragment {
            val fragment = HadithPreviewFragment()
            val bundle = Bundle()
            bundle.putInt("ChapterID", chapterID)
            bundle.putInt("BookID", bookID)
            bundle.putString("Name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is a plain object created for each fragment instance, so a recreated
        // fragment starts with a new one and an empty adapter.
        val repository = HadithRepository(DiContainer().retrofit().hadithService())
        viewModel = HadithViewModel(repository)
        // The host activity must implement DetailsCallBack, or this cast throws
        // ClassCastException.
        mDetailsCallBack = requireActivity() as DetailsCallBack
        chapterId = arguments?.getInt("ChapterID") ?: 0
        bookId = arguments?.getInt("BookID") ?: 0
        title = arguments?.getString("Name")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = layoutInflater.inflate(LayoutIds.fragment_hadith_home, container, false)
        listView = view.findViewById(ViewIds.listView)
        progressLayout = view.findViewById(ViewIds.progressLayout)
        nodataLayout = view.findViewById(ViewIds.nodataLayout)
        noInternetLayout = view.findViewById(ViewIds.no_internet_layout)
        // The retry button is looked up inside the no-internet overlay, not in the root view.
        noInternetRetry = noInternetLayout.findViewById(ViewIds.btnRetry)
        last_item_loading_progress =
            view.findViewById(ViewIds.last_item_loading_progress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDetailsCallBack.setToolBarTitle(title)
        setupViews()
    }

    private fun setupViews() {
        ViewCompat.setElevation(progressLayout, 10f)
        ViewCompat.setElevation(noInternetLayout, 10f)
        ViewCompat.setElevation(nodataLayout, 10f)
        noInternetRetry.setOnClickListener {
            onRetryClicked(
                it
            )
        }
        // The adapter belongs to the fragment, not the view. When the view is rebuilt from the
        // back stack, the loaded items are kept and no page is fetched again.
        if (!::hadithPreviewAdapter.isInitialized) hadithPreviewAdapter = HadithPreviewAdapter()
        listView.setPadding(0, 12.dpToPx(), 0, 0)
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        listView.adapter = hadithPreviewAdapter
        listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Load the next page once the list cannot scroll further down
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) returns false once the last row is fully shown.
                if (!recyclerView.canScrollVertically(1)) {
                    // The itemCount check keeps an empty list from requesting page 2 before page 1
                    // has arrived.
                    if (hasNextPage && hadithPreviewAdapter.itemCount > 0) {
                        fetchNextPageData()
                        setLoadingVisible(true)
                    } else {
                        setLoadingVisible(false)
                    }
                }
            }
        })
        observeHadithPreview()

        // An adapter with items means the view was rebuilt, so only the overlays are hidden.
        // Otherwise the progress overlay covers the list while the current page loads.
        if (hadithPreviewAdapter.itemCount > 0) {
            hideStateLayouts()
        } else {
            showProgressLayout()
            loadPage()
        }
    }

    /**
     * Retry requests the current value of page, which is not always page 1.
     */
    private fun onRetryClicked(view: View) {
        showProgressLayout()
        loadPage()
    }

    private fun fetchNextPageData() {
        // Example: after page 1 arrives with isNext true, reaching the bottom sets page to 2 and
        // clears hasNextPage. Later scroll callbacks therefore cannot add another increment until
        // the page 2 response restores the flag.
        lifecycleScope.launch {
            page++
            loadPage()
            hasNextPage = false
        }
    }

    private fun observeHadithPreview() {
        // The observer is tied to viewLifecycleOwner, so it is removed with the view and added
        // again by the next setupViews.
        viewModel.hadithPreviewLiveData
            .observe(
                viewLifecycleOwner
            ) { handleUiState(it) }
    }

    private fun handleUiState(state: ChapterUiState) {
        when (state) {
            LoadingState -> showNoInternet()
            EmptyState -> showNoData()
            is ChapterUiState.PreviewState -> {
                // Uses an identity comparison, so only the exact same state object is skipped.
                if (state === lastPreviewState) return
                lastPreviewState = state
                setLoadingVisible(false)
                totalData = state.response.totalData
                hasNextPage = state.response.pagination.isNext
                // When data is null, the footer spinner is hidden but the overlays stay as they
                // are, because only addItems hides them.
                state.response.data?.let { addItems(it) }
            }
            else -> {}
        }
    }

    /**
     * The page parameter defaults to the current field value. The coroutine runs in the fragment's
     * lifecycleScope, not the view's.
     */
    private fun loadPage(page: Int = this.page) {
        lifecycleScope.launch {
            // AppPreference.language must be set before any load, because the !! throws otherwise.
            viewModel.getHadithPreview(
                AppPreference.language!!,
                bookId,
                chapterId,
                page,
                pageSize
            )
        }
    }

    private fun addItems(data: List<Data>) {
        hadithPreviewAdapter.addItems(data)
        // Hiding the overlays is posted, so it runs after the list has been handed the new items.
        listView.post {
            hideStateLayouts()
        }
    }

    private fun setLoadingVisible(bol: Boolean) {
        last_item_loading_progress.visibleIf(bol)
    }

    private fun hideStateLayouts() {
        progressLayout.hide()
        nodataLayout.hide()
        noInternetLayout.hide()
    }

    private fun showProgressLayout() {
        progressLayout.visibleIf(true)
        nodataLayout.visibleIf(false)
        noInternetLayout.visibleIf(false)
    }

    private fun showNoData() {
        progressLayout.hide()
        nodataLayout.show()
        noInternetLayout.hide()
    }

    private fun showNoInternet() {
        progressLayout.hide()
        nodataLayout.hide()
        noInternetLayout.show()
    }
}
