/*
 * Shows the user's linked payment accounts and lets them add or unlink one. It loads the accounts
 * through the view model. It then places either the empty page or the list page into
 * `main_fragment`, depending on whether any account with a masked number came back. Both pages get
 * callbacks: adding opens `AddPaymentMethodsActivity` with the current accounts, and unlinking
 * shows a confirmation dialog before one of three view model unlink calls. A successful unlink, or
 * a new intent carrying `should_update_data`, reloads the accounts.
 */
package net.solroza.airtelsc.ui.instant_payments.dashboard

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import dk.ShowUnlinkCardDialogFragment
import net.solroza.airtelsc.databinding.ActivityInstantPaymentsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.instant_payments.InstantPaymentsAccountsResponse
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.model.instant_payments.isBkash
import net.solroza.airtelsc.model.instant_payments.isNagad
import net.solroza.airtelsc.model.instant_payments.isPinLessPayment
import net.solroza.airtelsc.ui.instant_payments.addpayment.AddPaymentMethodsActivity
import net.solroza.airtelsc.ui.instant_payments.dashboard.list.InstantPaymentsListFragment
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker
import java.util.ArrayList

class InstantPaymentsActivity : CoreBaseWithBackActivity<InstantPaymentsViewModel, ActivityInstantPaymentsBinding>() {

	companion object {}

	init {
		// The system rebuilds the shown page (after the process was ended) through this factory,
		// so the page gets its callbacks again.
		supportFragmentManager.fragmentFactory = object : FragmentFactory() {
			// Any other class name falls back to the default construction, which attaches no
			// callbacks.
			override fun instantiate(classLoader: ClassLoader, className: String) = when (className) {
				InstantPaymentsListFragment::class.java.name -> InstantPaymentsListFragment.newInstance(::addNewAccount, ::unlinkAccount)
				InstantPaymentsEmptyFragment::class.java.name -> InstantPaymentsEmptyFragment.newInstance(::addNewAccount)
				else -> super.instantiate(classLoader, className)
			}
		}
	}

	/**
	 * Holds the filtered accounts from the last successful load and stays empty until then; it is
	 * what gets passed on when adding a new account.
	 */
	private var paymentAccounts : List<PaymentAccount> = emptyList()

	override fun initTitleView(titleView: TextView) {
		titleView.text = getString(R.string.payment_methods)
	}

	override fun initObservers() {
		this.viewModel.paymentAccountsLiveData.observe( this, paymentAccountsObserver )
		// Both unlink streams share one observer, because either kind of unlink ends in the same
		// reload.
		this.viewModel.unlinkAccountLiveData.observe( this, unlinkObserver )
		this.viewModel.unlinkPinLessAccountLiveData.observe( this, unlinkObserver )
	}

	override fun initData() {
		this.fetchPaymentAccounts()
	}

	override fun setupAfterContent() {
		AnalyticsTracker.logEvent( ViewEvent.INSTANT_PAYMENTS_VIEW )
	}

	override fun onBackNavigated() {
		// Pops the fragment back stack first, and only lets the base class handle back when that
		// stack is empty.
		if (supportFragmentManager.backStackEntryCount > 0) {
			supportFragmentManager.popBackStack()
		} else {
			super.onBackNavigated()
		}
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)

		// A missing extra reads as false, so a reused instance reloads only when the flag is set
		// explicitly.
		if (intent.getBooleanExtra("should_update_data", false)) {
			fetchPaymentAccounts()
		}
	}

	private fun fetchPaymentAccounts() {
		// The loader shown here is dismissed in `onPaymentAccountsLiveDataResponse`.
		showLoader()
		this.viewModel.fetchPaymentAccounts()
	}

	private val paymentAccountsObserver = Observer<LiveDataModel> {
		this.onPaymentAccountsLiveDataResponse( it )
	}

	private fun onPaymentAccountsLiveDataResponse(it : LiveDataModel) {
		// Dismissing before the check hides the loader even when the check returns early.
		this.dismissLoader()
		if (!shouldProceedToSuccess(it)) return

		if (it.success) {
			// A success whose response is of another type leaves the current page unchanged.
			val response = it.response as? InstantPaymentsAccountsResponse ?: return
			// accounts without a masked number are not shown
			val primaryAccounts = response.paymentAccounts?.filterNot {
				it.maskedAccountNo == null
			}

			// True both for a null list and when filtering removes everything; for example, two
			// accounts that both lack a masked number lead to the empty page.
			val emptyState = primaryAccounts.isNullOrEmpty()
			this.paymentAccounts = primaryAccounts.orEmpty()
			supportFragmentManager.beginTransaction().replace(
				R.id.main_fragment,
				if (emptyState) {
					InstantPaymentsEmptyFragment.newInstance(
						::addNewAccount
					)
				} else {
					InstantPaymentsListFragment.newInstance(
						::addNewAccount,
						::unlinkAccount,
					)
				},
				"main"
			)
				.commit()
			// Runs the replace at once, so the new page exists before this method returns. The
			// list page observes the accounts LiveData and receives its latest value once active.
			supportFragmentManager.executePendingTransactions()
		}
	}

	private val unlinkObserver = Observer<LiveDataModel> {
		this.onUnlinkResponse( it )
	}

	private fun onUnlinkResponse(it : LiveDataModel) {
		this.dismissLoader()
		if (!shouldProceedToSuccess(it)) return

		if (it.success) {
			// On failure the loader is already gone and the shown list stays as it was.
			this.fetchPaymentAccounts()
		}
	}

	private fun addNewAccount() {
		// Repeated taps in quick succession are dropped, so only one add screen opens.
		if (Utils.isRapidClick()) {
			return
		}

		Intent( this, AddPaymentMethodsActivity::class.java ).apply {
			// The copy is needed because the extra takes an `ArrayList` of parcelable accounts.
			putParcelableArrayListExtra("EXTRA_PAYMENT_METHODS", ArrayList(paymentAccounts))
		}.also {
			startActivity(it)
		}
	}

	private fun unlinkAccount(account : PaymentAccount) {
		ShowUnlinkCardDialogFragment
			.newInstance(account) { selectedAccount ->
				if (selectedAccount?.type == null) return@newInstance
				showLoader()

				// Pin-less bKash and Nagad accounts each have a dedicated call and return after
				// it, so each confirmation starts only one request. Any other type is sent
				// lowercased, for example "ABC" becomes "abc".
				if (selectedAccount.isBkash()
					&& selectedAccount.isPinLessPayment()
				) {
					this.viewModel.unlinkPinLessBkash()
					return@newInstance
				}

				if(selectedAccount.isNagad()
					&& selectedAccount.isPinLessPayment()
				) {
					this.viewModel.unlinkPinLessNagad()
					return@newInstance
				}

				this.viewModel.sendUnlinkAccount(
					selectedAccount.type.lowercase()
				)
			}
			.show(
				supportFragmentManager,
				"delete_dialog",
			)
	}

	override fun inflateBinding(): ActivityInstantPaymentsBinding = ActivityInstantPaymentsBinding.inflate(layoutInflater)
}
