/*
 * Shows the sports page as a vertical RecyclerView whose adapter is rebuilt from each successful
 * result. onCreateView first observes the view model's resultLiveData and then posts
 * sportsPageApiData into sportsPageApiDataLiveData. The fragment reacts to LOADING, SUCCESS and
 * ERROR by toggling one shared blocking dialog. An error dialog's callback, and any EventBus
 * Message received on the main thread, post the data again.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvotec.bingemini.databinding.FragmentSportsBinding
import com.elvotec.bingemini.model.Message
import com.elvotec.bingemini.model.SportsPageApiData
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.screen.callbacks.OnRecyclerViewTvItemClick
import com.elvotec.bingemini.screen.dashboard.fragment.BaseFragment
import com.elvotec.bingemini.screen.movie_details.AppViewModelFactory
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.UiUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SportsFragment : BaseFragment(), OnRecyclerViewTvItemClick {

    private val TAG = "SportsFragment"
    private var mainContext: Context? = null

    var adapter: SportsFragmentAdapter? = null
    var mainBinding: FragmentSportsBinding? = null
    private var sportsPageApiData: SportsPageApiData = SportsPageApiData()
    lateinit var dialog: FetchingDialog
    lateinit var apiFailedDialog: Dialog
    lateinit var userUnAuthorizedErrorDialog: Dialog

    /**
     * Lazy, so the factory reads repository and preferences from BaseFragment only on first use,
     * which is in onCreateView.
     */
    private val sportsFragmentViewModel: SportsFragmentViewModel by lazy {
        val factory = AppViewModelFactory(repository, preferences)
        ViewModelProvider(this, factory)[SportsFragmentViewModel::class.java]
    }

    /**
     * Built in onCreate so the dialog exists before subscribeUi can receive a status.
     */
    private fun createFetchDialog() {
        dialog = FetchingDialog(requireActivity())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
    }

    /**
     * Toggles rather than setting a state, so the dialog stays right only while each LOADING is
     * followed by exactly one SUCCESS or ERROR.
     */
    private fun showHideFetchDialog() {
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            } else {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun subscribeUi() {
        sportsFragmentViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> {
                    showHideFetchDialog()
                }

                Result.Status.SUCCESS -> {
                    result.toString()
                    showHideFetchDialog()
                    // Each success creates a fresh SportsFragmentAdapter from the whole result and
                    // replaces the previous one.
                    adapter = SportsFragmentAdapter(this, requireActivity(), result)
                    mainBinding?.recyclerViewParent?.adapter = adapter
                }

                Result.Status.ERROR -> {
                    result.toString()
                    showHideFetchDialog()
                    UiUtils.showMessageDialog(
                        requireContext(),
                        Constant.ERROR_HEADER, Constant.ERROR_DESCRIPTION
                    ) {
                        // The dialog's callback posts the current sportsPageApiData again.
                        sportsFragmentViewModel.sportsPageApiDataLiveData.setValue(sportsPageApiData)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainContext = context
    }

    override fun <T> onCategoryChipsItemClick(position: Int, item: T) {
        super.onCategoryChipsItemClick(position, item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFetchDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainBinding = FragmentSportsBinding.inflate(inflater, container, false)
        mainBinding?.recyclerViewParent?.layoutManager = LinearLayoutManager(requireActivity())
        // Registered before the first value is posted below, and tied to the view lifecycle so the
        // observer goes away with the view.
        subscribeUi()
        sportsFragmentViewModel.sportsPageApiDataLiveData.setValue(sportsPageApiData)
        return mainBinding!!.root
    }


    override fun onDestroy() {

        super.onDestroy()
        try {
            // Lets the adapter react to the fragment's destruction; any exception it throws is
            // ignored.
            adapter?.onFragmentDestroy(true)
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Message) {
        event.toString()
        AppUtils.showToastMsgForDebugging(requireContext(), "SportsFragment onEvent:")
        // Replaces the data with a new empty instance before posting, so the value posted next is
        // a new object.
        sportsPageApiData = SportsPageApiData()
        sportsFragmentViewModel.sportsPageApiDataLiveData.setValue(sportsPageApiData)
    }
}
