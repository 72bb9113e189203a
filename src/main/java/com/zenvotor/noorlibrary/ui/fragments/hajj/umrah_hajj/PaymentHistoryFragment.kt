/*
 * Shows a user's payment records in a list, switching between progress, error, empty and list
 * layouts. onCreateView starts a coroutine that builds the repository and view model, begins
 * observing the payment-history LiveData and requests records for the stored user number. Each
 * state the LiveData emits goes to onPaymentHistoryState, which sets the layout visibility and
 * installs a new adapter on success. The retry button repeats the request, and the states it
 * produces arrive through the same observer. The host activity supplies the title and action
 * button through DetailsCallBack; both are set again when the view is destroyed.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj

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
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.ActionButtonType
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.umrah_hajj.CheckUmrahReg
import com.zenvotor.noorlibrary.ui.adapter.umrahhajj.UmrahHajjAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.handleClickEvent
import com.zenvotor.noorlibrary.util.setupRootView
import com.zenvotor.noorlibrary.viewModel.UmrahHajjViewModel
import kotlinx.coroutines.launch

class PaymentHistoryFragment : Fragment() {

    private lateinit var repository: RestRepository
    private lateinit var viewmodel: UmrahHajjViewModel
    private var detailsCallback: DetailsCallBack? = null
    private lateinit var noDataLayout: ConstraintLayout
    private lateinit var noInternetLayout: ConstraintLayout
    private var adapter: UmrahHajjAdapter? = null
    private lateinit var payHistory: RecyclerView
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var noInternetImage:ImageView
    private lateinit var btnRetry: AppCompatButton

    /**
     * Error and Loading do not change noDataLayout, so an empty-state view shown by an earlier
     * Success stays visible while a retry loads or fails.
     */
    private fun onPaymentHistoryState(it: UmrahHajjState) {
        when (it) {
            is UmrahHajjState.Error -> {
                progressLayout.visibility = View.GONE
                noInternetLayout.visibility = View.VISIBLE
            }
            UmrahHajjState.Loading -> {
                progressLayout.visibility = View.VISIBLE
                noInternetLayout.visibility = View.GONE
            }
            is UmrahHajjState.Success -> {
                progressLayout.visibility = View.GONE
                noInternetLayout.visibility = View.GONE
                noDataLayout.visibility = View.GONE
                // A null payload gives a null status, which falls to the else branch and leaves
                // every overlay hidden without touching the list.
                val response = (it.response.data as CheckUmrahReg?)
                when (response?.status) {
                    200 -> {
                        val data = (it.response.data as CheckUmrahReg).data
                        if (data != null) {
                            // Each 200 response builds a fresh adapter over the returned data
                            // rather than updating the previous one.
                            adapter = UmrahHajjAdapter(data)
                            payHistory.adapter = adapter
                        } else {
                            noDataLayout.visibility = View.VISIBLE
                        }
                    }
                    // 204: no payment records
                    204 -> {
                        noDataLayout.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement DetailsCallBack; otherwise this cast throws when the
        // fragment is created.
        detailsCallback = requireActivity() as DetailsCallBack
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lifecycleScope.launch {
            repository = RepositoryProvider.getRepository()
            // The view model is scoped to this fragment, and its factory receives the repository
            // obtained just above.
            viewmodel = ViewModelProvider(this@PaymentHistoryFragment,
                UmrahHajjViewModel.FACTORY.invoke(repository))
                .get(UmrahHajjViewModel::class.java)

            // The observer is registered before the first request, so the states that request
            // produces reach onPaymentHistoryState.
            observePaymentHistory()
            // The non-null assertion throws if no user number is stored in preferences.
            viewmodel.getAllPaymentHistory(AppPreference.userNumber!!)

        }
        detailsCallback?.setTitle(resources.getString(R.string.cat_umrah_pay_history))
        val rootView: View =
            inflater.inflate(R.layout.fragment_payment_history, container, false)
        // This fills the lateinit views that the state handler and the retry button use.
        bindViews(rootView)
        return rootView
    }

    private fun bindViews(rootView: View) {
        noDataLayout = rootView.findViewById(R.id.noDataLayout)
        noInternetLayout = rootView.findViewById(R.id.noInternetLayout)
        btnRetry = rootView.findViewById(R.id.btnRetry)
        progressLayout = rootView.findViewById(R.id.progressLayout)
        payHistory = rootView.findViewById(R.id.payHistory)
        noInternetImage = rootView.findViewById(R.id.imgNoInternet)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view goes away, the third action button is re-enabled with the payment-history
        // icon and the details title is restored for the screen underneath.
        detailsCallback?.updateActionButton(
            true,
            ActionButtonType.ActionButtonThree,
            R.drawable.ic_payment_history
        )
        detailsCallback?.setTitle(resources.getString(R.string.cat_umrah_details))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setupRootView()
        btnRetry.handleClickEvent {
            // The retry click sends the same request again and needs no new observer, because
            // results flow through the one registered in observePaymentHistory.
            lifecycleScope.launch { viewmodel.getAllPaymentHistory(AppPreference.userNumber!!) }

        }
    }

    private fun observePaymentHistory() {
        // Because the observer is tied to viewLifecycleOwner, delivery stops once the view is
        // destroyed, so the handler does not run after the view is gone.
        viewmodel.umrah_hajj_payment_history.observe(viewLifecycleOwner) {
            onPaymentHistoryState(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = PaymentHistoryFragment()
    }
}
