/*
 * Shows a list of zakat entries loaded through a shared ZakatViewModel and deletes an entry when
 * it is tapped. onCreateView binds the views, then in a coroutine gets the repository, builds the
 * view model, attaches the observers and requests the list. onViewCreated wires the retry button.
 * Each state emitted by zakat_list first hides the progress, empty and offline layouts, then shows
 * whichever one fits that state. A delete answered with status 200, or a zakatCallback value of 1,
 * requests the list again.
 */
package com.zenvotor.noorlibrary.ui.fragments.zakat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.zakat.ZakatDelResponse
import com.zenvotor.noorlibrary.model.zakat.ZakatListResponse
import com.zenvotor.noorlibrary.model.zakat.ZakatModel
import com.zenvotor.noorlibrary.ui.adapter.ZakatListAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.hideContent
import com.zenvotor.noorlibrary.util.setOnClick
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.ZakatViewModel
import kotlinx.coroutines.launch

class ZakatListFragment : Fragment(), ZakatListAdapter.ItemClickListener {

    /**
     * Assigned only inside the coroutine launched in onCreateView, so it is not yet set when
     * onCreateView returns.
     */
    private lateinit var repository: RestRepository

    private var callback: DetailsCallBack? = null
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var noDataLayout: ConstraintLayout
    private lateinit var listZakat: RecyclerView
    private var adapter: ZakatListAdapter? = null
    private lateinit var imgNoInternet: ImageView
    private lateinit var btnRetry: AppCompatButton
    /**
     * Set in the same coroutine as repository; the retry click and the observers read it, so they
     * depend on that coroutine having run.
     */
    private lateinit var viewModel: ZakatViewModel

    companion object {
        @JvmStatic
        fun newInstance() = ZakatListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity must implement DetailsCallBack, or this cast throws ClassCastException
        // when the fragment is created.
        callback = requireActivity() as DetailsCallBack
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(LayoutIds.fragment_zakat_list, container, false)

        listZakat = view.findViewById(ViewIds.listZakat)
        progressLayout = view.findViewById(ViewIds.progressLayout)
        noInternetLayout = view.findViewById(ViewIds.noInternetLayout)
        noDataLayout = view.findViewById(ViewIds.noDataLayout)

        imgNoInternet = view.findViewById(ViewIds.imgNoInternet)
        btnRetry = noInternetLayout.findViewById(ViewIds.btnRetry)

        lifecycleScope.launch {
            repository = RepositoryProvider.getRepository()

            // Scoped to the activity, so fragments of the same activity get this same instance and
            // its LiveData.
            viewModel = ViewModelProvider(
                requireActivity(),
                ZakatViewModel.FACTORY(repository)
            )[ZakatViewModel::class.java]

            // Observers are attached before the first getZakatList call, so the states it emits
            // reach handleZakatState.
            initObserver()
            viewModel.getZakatList()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnRetry.setOnClick {
            lifecycleScope.launch {
                viewModel.getZakatList()
            }
        }
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so delivery stops once the fragment's view is destroyed.
        viewModel.zakatCallback.observe(viewLifecycleOwner, ::onCallbackChanged)
        viewModel.zakat_list.observe(viewLifecycleOwner, ::handleZakatState)
    }

    private fun onCallbackChanged(integer: Int?) {

        // 1 asks for a reload of the list; the callback is then reset to 0
        when (integer) {
            1 -> {
                lifecycleScope.launch {
                    viewModel.getZakatList()
                    // Runs only after getZakatList returns, in the same coroutine.
                    viewModel.callback(0)
                }
            }
        }
    }

    private fun handleZakatState(zakatData: Resource2) {

        // Clearing all three overlays first means at most one of them is visible after the branch
        // below.
        hide(progressLayout)
        hide(noDataLayout)
        hide(noInternetLayout)

        when (zakatData) {

            is Resource2.NoInternet -> {
                show(noInternetLayout)
            }

            Resource2.Loading -> {
                show(progressLayout)
            }

            is Resource2.Success2 -> {

                // Status 200 fills the list, 204 shows the empty layout, and any other status
                // shows the offline layout. A null response gives a null status, which also lands
                // in the offline branch.
                when ((zakatData.resource().data as ZakatListResponse?)?.status) {
                    200 -> {
                        (zakatData.resource().data as ZakatListResponse).data?.let {
                            // When data is null, adapter keeps its previous value, so the list
                            // shown before stays in place.
                            adapter = ZakatListAdapter(it, this)
                        }

                        listZakat.adapter = adapter
                    }
                    204 -> {
                        show(noDataLayout)
                        hideContent(noDataLayout)
                    }
                    else -> {
                        show(noInternetLayout)
                    }
                }
            }

            is Resource2.Deleted -> {
                run {
                    // A delete that returns 200 triggers a reload so the removed entry drops out.
                    // Any other status, null included, only shows a message.
                    when ((zakatData.resource().data as ZakatDelResponse?)?.status) {
                        200 -> {
                            lifecycleScope.launch {
                                viewModel.getZakatList()
                            }
                        }
                        else -> {
                            callback?.showMessage("Something went wrong! try again")
                        }
                    }
                }
            }

        }
    }

    /**
     * postion indexes the list handed over by the adapter. An entry whose id is null is skipped,
     * and no delete request is made for it.
     */
    override fun onItemClick(postion: Int, zakat: List<ZakatModel>) {
        lifecycleScope.launch {
            zakat[postion].id?.let {
                viewModel.delZakat(it)
            }
        }
    }

}
