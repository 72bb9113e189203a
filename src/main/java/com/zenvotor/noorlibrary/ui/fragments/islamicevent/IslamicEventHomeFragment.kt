/*
 * Fetches a list of Islamic events through a view model and shows them in a RecyclerView,
 * switching between progress, no-data and retry overlays. onCreate builds the view model and takes
 * the host activity as a DetailsCallBack. onCreateView binds the list and overlay layouts.
 * onViewCreated sets the toolbar title, registers the state observer and then starts the fetch.
 * Each state the view model emits goes to handleViewState, which toggles the overlays or rebuilds
 * the adapter. Event clicks open a SubContentFragment through the activity callback.
 */
package com.zenvotor.noorlibrary.ui.fragments.islamicevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.ViewState
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.IslamicEventRepository
import com.zenvotor.noorlibrary.model.islamicevent.IslamicEventListResponse
import com.zenvotor.noorlibrary.ui.fragments.common.subcontent.SubContentFragment
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.IslamicEventViewModel
import e8.IslamicEventAdapter
import kotlinx.coroutines.launch
import n7.OnEventClickListener

class IslamicEventHomeFragment : Fragment(), OnEventClickListener {
    private lateinit var viewmodel: IslamicEventViewModel
    private lateinit var listIslamicEvents: RecyclerView
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var no_internet_layout: ConstraintLayout
    private lateinit var nodataLayout: ConstraintLayout
    private var detailsCallback: DetailsCallBack? = null
    private lateinit var islamiceventhomeadapter: IslamicEventAdapter
    private var viewCreated: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance() = IslamicEventHomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity does not implement DetailsCallBack, so the fragment
        // can only live in such an activity.
        detailsCallback = requireActivity() as DetailsCallBack
        // The view model is constructed directly rather than obtained from a provider, so each
        // fragment instance builds its own view model and repository.
        viewmodel =
            IslamicEventViewModel(IslamicEventRepository(DiContainer().retrofit().deenService()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainview =
            layoutInflater.inflate(R.layout.fragment_islamic_event_home, container, false)
        listIslamicEvents = mainview.findViewById(R.id.rvEvent)
        progressLayout = mainview.findViewById(R.id.progressLayout)
        no_internet_layout = mainview.findViewById(R.id.no_internet_layout)
        nodataLayout = mainview.findViewById(R.id.nodataLayout)
        // Records this fragment as the current page when its view is built.
        AppFragmentHolder.setFragment(this)
        return mainview
    }

    // Back shows this page again (pages are hidden and shown, not re-created): it is the page on screen again.
    override fun onHiddenChanged(hidden: Boolean) { if (!hidden) AppFragmentHolder.setFragment(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbarForThisFragment()
        loadData()
        viewCreated = true

        // Retry only repeats the request; the observer from loadData stays registered, so it is
        // not added twice.
        no_internet_layout.findViewById<AppCompatButton>(R.id.btnRetry).setOnClickListener {
            onRetryClick(it)
        }
    }

    private fun onRetryClick(view: View) {
        loadApi()
    }

    private fun loadApi() {
        // The progress overlay stays up until handleViewState or showEvents hides it.
        show(progressLayout)
        // The request runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            viewmodel.getIslamicEvents(AppPreference.language!!)
        }
    }

    private fun loadData() {
        // The observer is attached before the fetch starts, so the states that the fetch emits
        // reach handleViewState.
        observeEvents()
        loadApi()
    }

    private fun showEvents(data: List<IslamicEventListResponse.Data>?) {
        hide(progressLayout)
        hide(no_internet_layout)
        hide(nodataLayout)
        // The adapter is rebuilt on each update so it holds the latest data
        islamiceventhomeadapter = IslamicEventAdapter(data)
        listIslamicEvents.adapter = islamiceventhomeadapter
    }

    private fun observeEvents() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so released
        // layouts are never touched.
        viewmodel.islamicEvent.observe(viewLifecycleOwner) { state ->
            handleViewState(state)
        }
    }

    private fun handleViewState(state: ViewState) {
        when (state) {
            is LoadingState -> {
                show(no_internet_layout)
                hide(progressLayout)
            }

            is EmptyState -> {
                show(nodataLayout)
                hide(progressLayout)
            }

            is ViewState.Success<*> -> {
                // Success goes through showEvents, which hides all three overlays before binding
                // the list.
                showEvents(state.data as List<IslamicEventListResponse.Data>)
            }
        }
    }

    override fun onEventClicked(item: IslamicEventListResponse.Data) {
        detailsCallback?.let {
            // Opens the detail page with the item's id, the "IslamicEvent" type tag and its
            // category; nothing happens when there is no callback.
            it.openFragment(SubContentFragment.newInstance(item.id, "IslamicEvent", item.category!!))
        }
    }

    private fun updateToolbarForThisFragment() {
        // The title comes from a string resource; nothing happens when the callback is null.
        detailsCallback?.updateToolbar(resources.getString(R.string.cat_islamic_event))
    }
}
