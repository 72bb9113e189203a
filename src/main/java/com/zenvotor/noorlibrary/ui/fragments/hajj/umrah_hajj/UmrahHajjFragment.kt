/*
 * Shows a list of Umrah and Hajj packages and connects the host activity's header to it.
 * onCreateView starts a coroutine that builds the repository and both view models, requests the
 * package list, logs a tracking event when a token exists, and then observes the results. The
 * package-list state switches the view between progress, a retry layout and the list. The host
 * activity, used as a DetailsCallBack, sets the title and the payment-history action button and
 * opens the detail screens this fragment asks for.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.ActionButtonType
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjData
import com.zenvotor.noorlibrary.ui.adapter.umrahhajj.UmrahPackAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.onSafeClick
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import com.zenvotor.noorlibrary.viewModel.UmrahHajjViewModel
import kotlinx.coroutines.launch

class UmrahHajjFragment : Fragment(), UmrahPackAdapter.OnItemClickListener {
    /**
     * Set in onCreate from the host activity. It stays nullable, so every call on it is made with
     * a safe call.
     */
    private var detailsCallback : DetailsCallBack? = null
    /**
     * A new adapter replaces this one on each successful load, so it always holds the most recent
     * list.
     */
    private var adapter: UmrahPackAdapter? = null

    private lateinit var modelUserTracking: AddUserTrackigViewModel
    private lateinit var viewModel: UmrahHajjViewModel
    private lateinit var repository: RestRepository
    
    private lateinit var umrah_pack: RecyclerView
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var btnRetry: AppCompatButton
    private lateinit var progressLayout: ConstraintLayout

    companion object {
        @JvmStatic
        fun newInstance() = UmrahHajjFragment()
    }
    
    /**
     * Opens the payment history screen when the third action button is tapped, then hides the
     * action button for that screen.
     */
    private val historyIconClick: () -> Unit = {
        detailsCallback?.openFragment(PaymentHistoryFragment.newInstance())
        detailsCallback?.setActionButton(false)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement DetailsCallBack, or this cast throws and the fragment
        // cannot be created.
        detailsCallback = requireActivity() as DetailsCallBack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit repository and view models. Code that reads viewModel or
        // modelUserTracking, such as the retry button, relies on this coroutine having run first.
        lifecycleScope.launch {
            repository = RepositoryProvider.getRepository()
            
            viewModel = ViewModelProvider(
                this@UmrahHajjFragment,
                UmrahHajjViewModel.FACTORY(repository)
            ).get(UmrahHajjViewModel::class.java)
            
            modelUserTracking = ViewModelProvider(
                this@UmrahHajjFragment,
                AddUserTrackigViewModel.FACTORY(repository)
            ).get(AddUserTrackigViewModel::class.java)
            
            // The list is requested before its observer is attached, so the first state comes from
            // whatever the observed holder keeps.
            viewModel.getUmrahHajjPackageList()
            // The tracking event is sent only when a token is stored. Without one, no tracking
            // request is made.
            AppPreference.token?.let {
                modelUserTracking.addTrackDataUser(it, "Umrah Package")
            }
            observeViewModels()
        }
        // The view is inflated and its fields are bound here, before onViewCreated uses btnRetry.
        return inflater.inflate(LayoutIds.fragment_umrah_hajj, container, false).also { view ->
            bindViews(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsCallback?.setTitle(resources.getString(StringIds.cat_umrah_details))
        // Configures the third action button with the history icon. The listener set in
        // registerHistoryIcon is what gives it its behaviour.
        detailsCallback?.setActionButton(true, ActionButtonType.ActionButtonThree, DrawableIds.ic_payment_history)
        registerHistoryIcon()
        // Retry requests the whole list again. The observer already attached then renders the new
        // Loading, Success or Error states.
        btnRetry.onSafeClick {
            lifecycleScope.launch {
               viewModel.getUmrahHajjPackageList()
            }
        }
    }

    private fun bindViews(view: View) {
        umrah_pack = view.findViewById(ViewIds.umrah_pack)
        noInternetLayout = view.findViewById(ViewIds.noInternetLayout)
        btnRetry = view.findViewById(ViewIds.btnRetry)
        progressLayout = view.findViewById(ViewIds.progressLayout)
    }

    private fun observeViewModels() {
        // Both observers are tied to the view lifecycle, so updates arrive only while the view
        // exists.
        viewModel.umrah_hajj_package_list.observe(viewLifecycleOwner) { state ->
            renderPackListState(state)
        }
        modelUserTracking.trackUser.observe(viewLifecycleOwner) { resource ->
            handleTrackUserStatus(resource)
        }
    }
    
    /**
     * Maps each state to which layouts are shown. Loading shows only the progress layout, and
     * Error shows only the no-internet layout.
     */
    private fun renderPackListState(state: UmrahPackListState) {
        when (state) {
            is UmrahPackListState.Error -> {
                progressLayout.visibility = View.GONE
                noInternetLayout.visibility = View.VISIBLE
            }
            UmrahPackListState.Loading -> {
                progressLayout.visibility = View.VISIBLE
                noInternetLayout.visibility = View.GONE
            }
            is UmrahPackListState.Success -> {
                progressLayout.visibility = View.GONE
                noInternetLayout.visibility = View.GONE
                val response = state.resource.data
                val data = response?.data
                // A success whose response or inner data is null is shown like an error, using the
                // no-internet layout with its retry button.
                if (data != null) {
                    adapter = UmrahPackAdapter(data, this)
                    umrah_pack.adapter = adapter
                } else {
                    noInternetLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleTrackUserStatus(resource: Resource<*>) {
        when (resource.status) {
            Status.Loading -> {}
            Status.Success -> {}
            Status.Error -> {}
        }
    }

    override fun onItemClick(postion: Int, umrah_pack_list: UmrahHajjData) {
        // Passes the tapped package to the details screen. The position argument is not used.
        detailsCallback?.openFragment(UmrahDetailsFragment.newInstance(umrah_pack_list))
    }
    
    /**
     * Links the stored history click handler to the third action button. Calling it again attaches
     * the same handler again.
     */
    fun registerHistoryIcon() {
        detailsCallback?.setActionButtonListener(historyIconClick, ActionButtonType.ActionButtonThree)
    }
}
