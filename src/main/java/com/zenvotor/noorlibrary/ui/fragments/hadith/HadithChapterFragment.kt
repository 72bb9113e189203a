/*
 * Shows a list of hadith chapters loaded through HadithViewModel and lets the user open one.
 * onCreate builds the view model and looks up the activity callbacks. onCreateView binds the list
 * and three overlay state layouts. onViewCreated wires the adapter, observes the view model's
 * LiveData and starts the first load. Each ChapterUiState that reaches handleUiState either picks
 * the visible overlay or fills the adapter, and a chapter click goes back out through whichever
 * activity callback exists.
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
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.ChapterUiState
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.MainCallback
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.HadithRepository
import com.zenvotor.noorlibrary.model.hadith.chapter.Data
import com.zenvotor.noorlibrary.ui.adapter.hadith.ChapterCallback
import com.zenvotor.noorlibrary.ui.adapter.hadith.HadithChapterAdapter
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.setVisible
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.HadithViewModel
import kotlinx.coroutines.launch

class HadithChapterFragment : Fragment(), ChapterCallback {

    companion object Factory {
        @JvmStatic
        fun newInstance(): HadithChapterFragment = HadithChapterFragment()
    }

    /**
     * Built directly in onCreate as a plain field rather than through a ViewModelProvider, so it
     * lives only as long as this fragment instance.
     */
    private lateinit var viewModel: HadithViewModel

    /**
     * Both are the activity cast with as?, so each is null when the activity does not implement
     * that interface; onChapterClick prefers host.
     */
    private var host: DetailsCallBack? = null
    private var navigator: MainCallback? = null

    /**
     * Assigned anew in every onCreateView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listView: RecyclerView
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var nodataLayout: ConstraintLayout
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var noInternetRetry: AppCompatButton
    private lateinit var chapterAdapter: HadithChapterAdapter

    /**
     * Set true after the first onViewCreated, so a later rebuild of the view makes no new request;
     * the freshly registered LiveData observer receives the last stored value instead.
     */
    private var chaptersLoaded = false

    /* ---------------- Lifecycle ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewModel using DI
        val repository = HadithRepository(DiContainer().retrofit().hadithService())
        viewModel = HadithViewModel(hadithRepository = repository)

        host = requireActivity() as? DetailsCallBack
        navigator = requireActivity() as? MainCallback
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainView = layoutInflater.inflate(R.layout.fragment_hadith_home, container, false).apply {
            listView = findViewById(R.id.listView)
            progressLayout = findViewById(R.id.progressLayout)
            nodataLayout = findViewById(R.id.nodataLayout)
            noInternetLayout = findViewById(R.id.no_internet_layout)
            noInternetRetry = noInternetLayout.findViewById(R.id.btnRetry)
        }

        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateToolbarForThisFragment()

        // An elevation of 10 lets the overlays draw above views with lower elevation, such as the
        // list they cover.
        ViewCompat.setElevation(progressLayout, 10f)
        ViewCompat.setElevation(noInternetLayout, 10f)
        ViewCompat.setElevation(nodataLayout, 10f)

        noInternetRetry.setOnClickListener(::onRetryClick)
        chapterAdapter = HadithChapterAdapter(this)
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        listView.adapter = chapterAdapter
        listView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Must be registered with viewLifecycleOwner on every view creation, because the previous
        // observer is removed when the old view is destroyed.
        observeChapters()

        // Load chapters only once
        if (!chaptersLoaded) {
            loadChapters()
        }
        chaptersLoaded = true
    }

    private fun hideAllStateLayouts() {
        progressLayout.hide()
        nodataLayout.hide()
        noInternetLayout.hide()
    }




    /* ---------------- Navigation ---------------- */

    override fun onChapterClick(chapterID: Int, bookID: Int, name: String) {
        // host wins when both are present; if neither exists the click does nothing, because
        // navigator is called with ?.
        if(host != null) {
            host?.showFragment(HadithPreviewFragment.newInstance(chapterID, bookID, name))
        } else {
            navigator?.navigate("HadithPreview", hadithID = chapterID, sunnahID = bookID, chapterName = name)
        }

    }




    /* ---------------- UI States ---------------- */

    private fun showProgress() {
        progressLayout.setVisible(true)
        nodataLayout.setVisible(false)
        noInternetLayout.setVisible(false)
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

    private fun showChapters(chapters: List<Data>) {
        chapterAdapter.updateChapters(chapters)
        // Hiding is posted to the list's queue, so it runs after this call returns and the adapter
        // already holds the new chapters.
        listView.post {
            hideAllStateLayouts()
        }
    }

    /* ---------------- Data Loading ---------------- */

    private fun loadChapters() {
        showProgress()

        lifecycleScope.launch {
            // The !! throws if no language was stored, and that exception is raised inside the
            // lifecycleScope coroutine.
            val cachedLanguage = AppPreference.language!!
            // The call's return is not used here; the screen changes only through what
            // hadithChapterLiveData delivers to handleUiState.
            viewModel.getHadithChapterByCollection(cachedLanguage, 1, 1, 100)
        }
    }

    private fun observeChapters() {
        viewModel.hadithChapterLiveData.observe(viewLifecycleOwner) { handleUiState(it) }
    }

    /* ---------------- Toolbar ---------------- */

    fun updateToolbarForThisFragment() {
        // Does nothing when the activity is not a DetailsCallBack.
        host?.setToolbarTitle(resources.getString(R.string.cat_hadith))
    }

    /* ---------------- Click Handlers ---------------- */

    private fun onRetryClick(view: View) {
        // Reuses the full load path, so the progress overlay replaces the no-internet overlay
        // before the request starts.
        loadChapters()
    }


    private fun handleUiState(state: ChapterUiState) {
        when (state) {
            // LoadingState shows the no-internet overlay with its retry button, while the progress
            // overlay is shown only by loadChapters itself.
            LoadingState -> showNoInternet()
            EmptyState -> showNoData()
            is ChapterUiState.ChapterState -> showChapters(state.chapters)
        }
    }
}
