/*
 * Shows the account list and its add button, using the view model scoped to the host activity. It
 * observes the accounts stream to fill the adapter and the default-account stream to reload or
 * redraw after a change request. The adapter and the confirmation sheet both report back through
 * this fragment's listener methods. Unlinking and adding are forwarded to callbacks that only
 * `newInstance` sets; a fragment built any other way has null callbacks, so those actions do
 * nothing.
 */
package net.solroza.airtelsc.ui.instant_payments.dashboard.list

import net.solroza.airtelsc.core.shouldProceedToSuccess

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import dk.PrimaryPaymentMethodConfirmationBottomSheet
import dk.PrimaryPaymentMethodConfirmationListener
import ek.PaymentAccountsAdapter
import ek.PaymentAccountsAdapterListener
import net.solroza.airtelsc.databinding.FragmentInstantPaymentsListBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.SpacingItemDecoration
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.instant_payments.InstantPaymentsAccountsResponse
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.ui.instant_payments.dashboard.InstantPaymentsViewModel

class InstantPaymentsListFragment : CoreBaseFragment<EmptyViewModel, FragmentInstantPaymentsListBinding>(), PaymentAccountsAdapterListener, PrimaryPaymentMethodConfirmationListener {
	/**
	 * Scoped to the host activity, so it outlives this page being replaced.
	 */
	private val paymentsViewModel by activityViewModels<InstantPaymentsViewModel>()
	private var addAccountCallback: (() -> Unit)? = null
	private var unlinkAccountCallback: ((PaymentAccount) -> Unit)? = null
	/**
	 * Kept as a field so that `updateItem` can redraw single rows without going through the
	 * binding.
	 */
	private val adapter = PaymentAccountsAdapter( this )

	companion object {
		@JvmStatic
		fun newInstance(
			onAddAccount : () -> Unit,
			onUnlinkAccount : (PaymentAccount) -> Unit,
		) = InstantPaymentsListFragment().apply {
			addAccountCallback = onAddAccount
			unlinkAccountCallback = onUnlinkAccount
		}
	}

	override fun setupData() {
		paymentsViewModel.paymentAccountsLiveData.observe( this, paymentAccountsObserver )
		paymentsViewModel.changeDefaultAccountLiveData.observe( this, changeDefaultObserver )
	}

	override fun setupObservers() {
		binding.rvPaymentMethods.adapter = adapter
		binding.rvPaymentMethods.addItemDecoration(
			SpacingItemDecoration(
				resources.getDimensionPixelSize(R.dimen._12sdp),
			)
		)
		binding.btnAddPaymentMethod.setOnClickListener {
			this.addAccountCallback?.invoke()
		}
	}

	/**
	 * The loader is dismissed before the check, so it is hidden even on an early return.
	 */
	private fun onPaymentAccountsResponse(it : LiveDataModel) {
		dismissLoader()
		if (!shouldProceedToSuccess(it)) return

		if (it.success) {
			val response = it.response as? InstantPaymentsAccountsResponse ?: return
			(binding.rvPaymentMethods.adapter as? PaymentAccountsAdapter)?.setItems(response.paymentAccounts.orEmpty())

			// the add button is only shown while fewer than two accounts exist
			val autoPromptForAddingNewPaymentMethod = (response.paymentAccounts?.size ?: 0) < 2
			// For example, one account shows the button, two hide it, and a null list counts as
			// zero and shows it. The count includes accounts that lack a masked number.
			binding.btnAddPaymentMethod.isVisible = autoPromptForAddingNewPaymentMethod
		}
	}

	private val paymentAccountsObserver = Observer<LiveDataModel> {
		this.onPaymentAccountsResponse( it )
	}

	override fun changeDefaultAccount(account: PaymentAccount?) {
		// Dismissed in `onChangeDefaultResponse` whether or not the change succeeded.
		showLoader()
		this.paymentsViewModel.changeDefaultPaymentAccount(
			account = account,
		)
	}

	private fun onChangeDefaultResponse(it : LiveDataModel) {
		this.dismissLoader()

		if (it.success) {
			this.paymentsViewModel.fetchPaymentAccounts()
		} else {
			// On failure the response is expected to carry the account, and only its row is
			// redrawn at the position it holds.
			val account = it.response as? PaymentAccount
			if (account?.position != null) {
				this.adapter.updateItem(
					account,
					account.position,
				)
			}
		}
	}

	private val changeDefaultObserver = Observer<LiveDataModel> {
		this.onChangeDefaultResponse( it )
	}

	override fun showPrimaryConfirmation(method: PaymentAccount) {
		// Shown on the child fragment manager so that it belongs to this page, with this fragment
		// as its listener.
		PrimaryPaymentMethodConfirmationBottomSheet.newInstance(
			method,
			this,
		).show(
			childFragmentManager,
			"PrimaryPaymentMethodConfirmationBottomSheet",
		)
	}

	override fun notifyUnlinkAccount(method: PaymentAccount) {
		// Hands the account to the activity, which asks for confirmation before unlinking.
		this.unlinkAccountCallback?.invoke(
			method,
		)
	}

	override fun refreshAccountItem(account: PaymentAccount?) {
		// A null account or position is ignored.
		if (account?.position != null) {
			this.adapter.updateItem(
				account,
				account.position,
			)
		}
	}

	override fun createBinding(): FragmentInstantPaymentsListBinding = FragmentInstantPaymentsListBinding.inflate(layoutInflater)
}
