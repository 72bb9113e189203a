/*
 * Shows the user's own account with its secondary accounts, plus the parent accounts this number
 * is linked to, and lets the user switch to, add, remove or unlink accounts. setupData ties three
 * view-model LiveData streams to observers that live as long as the view, and setupUI starts both
 * fetches and wires the adapters and toggles. The accounts result rebuilds a list that has the
 * primary entry first, followed by the secondaries, and hands it to the adapter. Tapping an entry
 * resets GlobalVariable, clears the ApiClient and ApiManager caches, stores the chosen account and
 * reopens the dashboard. Removing or unlinking goes through a ConfirmDialog before the view model
 * is called, and a successful delete triggers a fresh accounts fetch.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new

import net.solroza.airtelsc.extension.showToast
import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import net.solroza.airtelsc.model.secondary_account.SecondaryAccount
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.databinding.AccountsFragmentBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.custom_view.ConfirmDialog
import net.solroza.airtelsc.custom_view.ConfirmDialogData
import net.solroza.airtelsc.custom_view.ConfirmDialogListener
import net.solroza.airtelsc.extension.formatNumberForDisplay
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.resolveContactImage
import net.solroza.airtelsc.extension.resolveContactName
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.model.unlink_account.UnlinkAccountModel.LinkedTo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.add_secondary_account.ActivityAddSecondaryAccount
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.SecondaryAccountItemType
import net.solroza.airtelsc.utils.Utils
import model.SecondaryAccountItem
import net.solroza.airtelsc.ui.secondary_account_mgmt.parent_number_mgmt.LinkedParentAdapter

class AccountsFragment : CoreBaseFragment<AccountsListViewModel, AccountsFragmentBinding>() {

    /**
     * Assigned in setupUI; handleSecondaryAccountsResult calls updateData on it, so it must exist
     * before any accounts result is handled.
     */
    private lateinit var secondaryNumberListAdapter: AccountsListAdapter
    /**
     * Backing list for the secondary list; index 0 holds the primary entry whenever the response
     * has info.primary. Each result replaces it with a new list that is then passed to the
     * adapter.
     */
    private var secondaryAccounts: ArrayList<SecondaryAccountItem> = arrayListOf()
    /**
     * Number chosen for deletion, still carrying its "+" prefix; handleDeleteResult compares it to
     * GlobalVariable.pin after normalizing both.
     */
    private var selectedMsisdn: String = ""

    private var isAccountSwitched = false

    /**
     * Observers are kept as fields so each stream is registered with one fixed instance.
     */
    private val secondaryAccountsObserver = Observer<LiveDataModel> { response ->
        handleSecondaryAccountsResult(response)
    }

    private val deleteObserver = Observer<LiveDataModel> { response ->
        handleDeleteResult(response)
    }

    private val linkedParentObserver = Observer<Resource<List<LinkedTo>>> { response ->
        handleLinkedParentResult(response)
    }


    override fun createBinding(): AccountsFragmentBinding {
        return AccountsFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Using viewLifecycleOwner stops delivery when the view is destroyed and resumes it for a
     * recreated view.
     */
    override fun setupData() {
        super.setupData()
        viewModel.secondaryAccountsLiveData.observe(
            viewLifecycleOwner,
            secondaryAccountsObserver
        )
        viewModel.secondaryAccountDeleteLiveData.observe(
            viewLifecycleOwner,
            deleteObserver
        )
        viewModel.linkedParentListLiveData.observe(
            viewLifecycleOwner,
            linkedParentObserver
        )
    }

    override fun setupUI() {
        // Both requests start before the adapters exist; their results come back only through the
        // observers registered in setupData.
        viewModel.fetchSecondaryAccounts()
        viewModel.getLinkedParentAccounts()

        // Delete taps reach onDeleteClick and row taps reach onItemClick; both receive only the
        // adapter position.
        secondaryNumberListAdapter = AccountsListAdapter(secondaryAccounts, ::onDeleteClick) { position -> onItemClick(position) }

        binding.secondaryAccountsList.adapter = secondaryNumberListAdapter
        // First access to mAdapter here creates the lazy LinkedParentAdapter.
        binding.parentAccountsList.adapter = mAdapter

        binding.addAccountButton.setOnClickListener {
            requireActivity().openActivity(ActivityAddSecondaryAccount::class.java)
        }
        // Loaded once and captured by the toggle listener; the start drawable never changes and
        // only the end arrow swaps.
        val primaryDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_your_account_prefix)
        val collapseDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_collapse_accounts)
        val expandDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_expand_accounts)

        // Expands or collapses the secondary account list and swaps the arrow icon
        binding.secondaryToggle.setOnClickListener {
            // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and leads to
            // showing the list.
            if (binding.secondaryAccountsList.visibility == View.VISIBLE) {
                binding.secondaryAccountsList.visibility = View.GONE
                binding.secondaryToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    primaryDrawable,
                    null,
                    expandDrawable,
                    null
                )
            } else {
                binding.secondaryAccountsList.visibility = View.VISIBLE
                binding.secondaryToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    primaryDrawable,
                    null,
                    collapseDrawable,
                    null
                )
            }
        }
    }

    // Lazy initialization for the adapter
    private val mAdapter by lazy {
        // The adapter reports the row position, its LinkedTo model and a number when remove is
        // tapped.
        LinkedParentAdapter(::onRemoveButtonClick)
    }

    private fun onRemoveButtonClick(position: Int, model: LinkedTo, msisdn: String) {
        logDebug("onSelection() position: $position model: $model", TAG)
        // Repeated taps caught by Utils.isRapidClick are dropped, so only one dialog opens.
        if (Utils.isRapidClick()) return
        showUnlinkParentDialog(position, model, msisdn)
    }

    @SuppressLint("StringFormatInvalid")
    private fun onDeleteClick(position: Int) {

        // The bounds check drops a position that a newer, shorter list has made stale.
        if (Utils.isRapidClick() || position >= secondaryAccounts.size) return

        // The normalized number is used only for the dialog text; the raw tapped value is what
        // gets deleted.
        val msisdn = secondaryAccounts[position].msisdn?.normalizeNumber() ?: ""
        val tappedMsisdn = secondaryAccounts[position].msisdn

        ConfirmDialog.show(
            requireActivity().supportFragmentManager,
            ConfirmDialogData(
                title = getString(R.string.remove_secondary_account),
                message = getString(R.string.secondary_del_msg, formatNumberForDisplay(msisdn)),
                negativeText = getString(R.string.text_do_cancel),
                positiveText = getString(R.string.text_do_confirm)
            ),
            object : ConfirmDialogListener {
                override fun onConfirm() {
                    // The msisdn is the one taken when the user tapped, not read again on confirm.
                    tappedMsisdn?.let { msisdn ->
                        selectedMsisdn = msisdn

                        // The loader stays up until handleDeleteResult dismisses it.
                        showLoader()
                        viewModel.deleteSecondaryAccount(msisdn)
                    }
                }

                override fun onCancel() {

                }
            }
        )
    }

    /**
     * Fills GlobalVariable for the chosen account. When isInitialized is false, which onItemClick
     * sets for index 0, name and image come from the item. Otherwise the context's contact lookups
     * are tried first, falling back to the item's values.
     */
    private fun saveSelectedAccount(item: SecondaryAccountItem) {
        val msisdn = item.msisdn.orEmpty()

        var name: String? = null
        var imageUrl: String? = null

        if (!GlobalVariable.isInitialized) {
            name = item.name
            imageUrl = item.imageUrl
        } else {
            requireContext().apply {
                name = resolveContactName(msisdn) ?: item.name
                imageUrl = resolveContactImage(msisdn) ?: item.imageUrl
            }
        }

        // Every stored field falls back to "" when its source is null.
        GlobalVariable.pin = msisdn.normalizeNumber() ?: ""
        GlobalVariable.imei = name ?: ""
        GlobalVariable.token = item.token ?: ""
        GlobalVariable.photoUrl = imageUrl ?: ""
    }

    /**
     * Opens the dashboard for the tapped entry, treating index 0 as the primary account.
     */
    private fun onItemClick(position: Int) {
        if (position >= secondaryAccounts.size) return
        // Reset runs first so fields from the previous account do not carry over into the new one.
        GlobalVariable.reset()

        if (position == 0) {
            GlobalVariable.isInitialized = false
            GlobalVariable.password = ""
        } else {
            GlobalVariable.isInitialized = true
            // The password field takes the number with every "+" removed, e.g. "+123" becomes
            // "123".
            GlobalVariable.password = secondaryAccounts[position].msisdn?.replace("+", "") ?: ""
        }

        // Both caches are cleared so the dashboard loads data for the newly chosen account.
        ApiClient.clearCache()
        ApiManager.clearCache()

        GlobalVariable.deepLink = ""

        // Must follow the isInitialized assignment above, because saveSelectedAccount branches on
        // it.
        saveSelectedAccount(secondaryAccounts[position])
        requireActivity().openActivity(DashboardActivity::class.java, clearTop = true)
    }

    /**
     * Dismisses the loader whatever the outcome; a failed delete changes nothing else.
     */
    private fun handleDeleteResult(response: LiveDataModel) {
        dismissLoader()
        if (!response.success) return

        // If the deleted number is the active one, both caches are cleared and isInitialized goes
        // back to false. Otherwise only ApiManager.secondaryAccounts is cleared and isPostpaid is
        // set. Both paths refetch the list.
        if (GlobalVariable.pin.normalizeNumber() == selectedMsisdn.normalizeNumber()) {
            isAccountSwitched = true

            ApiManager.clearCache()
            ApiClient.clearCache()
            GlobalVariable.isInitialized = false
            viewModel.fetchSecondaryAccounts()
        } else {
            ApiManager.secondaryAccounts = null
            viewModel.fetchSecondaryAccounts()
            GlobalVariable.isPostpaid = true
        }
    }

    private fun handleSecondaryAccountsResult(response: LiveDataModel) {
        dismissLoader()
        if (!response.success) return

        // A response that is not a SecondaryAccount leaves the current list and adapter untouched.
        val data = response.response as? SecondaryAccount ?: return
        // A new list per result keeps refetches from duplicating entries.
        secondaryAccounts = arrayListOf()

        data.info?.primary?.let { primary ->
            val name = primary.name ?: primary.alternateName ?: ""
            val msisdn = "+${primary.msisdn}"
            val planName = primary.subtitle
            // The image URL is built by joining a fixed host prefix with avatarPath.
            val imageUrl = "https://accounts.example${primary.avatarPath}"

            secondaryAccounts.add(
                SecondaryAccountItem(
                    name = name,
                    msisdn = msisdn,
                    planName = planName,
                    imageUrl = imageUrl,
                    type = SecondaryAccountItemType.PRIMARY_ACCOUNT,
                    token = primary.msisdnType
                )
            )
        }

        val secondaries = data.info?.accounts
        secondaries?.forEach { secAcc ->
            val name = secAcc.name ?: secAcc.alternateName ?: secAcc.msisdn
            val msisdn = "+${secAcc.msisdn}"
            val planName = secAcc.subtitle
            val imageUrl = "https://accounts.example${secAcc.avatarPath}"

            secondaryAccounts.add(
                SecondaryAccountItem(
                    name = name,
                    msisdn = msisdn,
                    planName = planName,
                    imageUrl = imageUrl,
                    type = SecondaryAccountItemType.SECONDARY_ACCOUNT,
                    token = secAcc.msisdnType
                )
            )
        }

        // The count covers only secondaries, not the primary. If GlobalVariable.retryCount were 3,
        // two secondaries would show the add button and three would hide it.
        val totalAccount = secondaries?.size ?: 0

        binding.addAccountButton.visibility = if (totalAccount < GlobalVariable.retryCount) View.VISIBLE else View.GONE

        secondaryNumberListAdapter.updateData(secondaryAccounts)
    }

    /**
     * LOADING shows the loader. SUCCESS and ERROR both dismiss it; ERROR toasts the message, or an
     * empty string when there is none.
     */
    private fun handleLinkedParentResult(response: Resource<List<LinkedTo>>) {
        when (response.status) {

            Status.LOADING -> {
                showLoader()
            }

            Status.SUCCESS -> {
                dismissLoader()
                val primaryDrawable =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_parent_account)
                val collapseDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_collapse_accounts)
                val expandDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_expand_accounts)

                // A null data payload leaves the parent list and toggle as they were.
                response.data?.let { accounts ->
                    if (accounts.isNotEmpty()) {
                        // Each non-empty success sets a fresh toggle listener, replacing the
                        // previous one.
                        mAdapter.updateItems(accounts)

                        // Expands or collapses the parent account list and swaps the arrow icon
                        binding.parentToggle.setOnClickListener {
                            if (binding.parentAccountsList.visibility == View.VISIBLE) {
                                binding.parentAccountsList.visibility = View.GONE
                                binding.parentToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    primaryDrawable,
                                    null,
                                    expandDrawable,
                                    null
                                )
                            } else {
                                binding.parentAccountsList.visibility = View.VISIBLE
                                binding.parentToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    primaryDrawable,
                                    null,
                                    collapseDrawable,
                                    null
                                )
                            }
                        }
                    }
                    // An empty result hides the list, shows the empty state, removes the end arrow
                    // and clears the adapter.
                    if (accounts.isEmpty()) {
                        binding.parentAccountsList.visibility = View.GONE
                        binding.parentEmptyState.root.visibility = View.VISIBLE

                        binding.parentToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            primaryDrawable,
                            null,
                            null,
                            null,
                        )
                        mAdapter.updateItems(accounts)
                    }
                }
            }

            Status.ERROR -> {
                dismissLoader()
                showToast(response.message ?: "")
            }

            else -> {}
        }
    }

    /**
     * The dialog shows the normalized number. Confirming passes the row position and model to
     * unlinkParentAccount, and cancelling does nothing.
     */
    private fun showUnlinkParentDialog(position: Int, model: LinkedTo, msisdn: String) {
        ConfirmDialog.show(
            requireActivity().supportFragmentManager,
            ConfirmDialogData(
                title = getString(R.string.remove_parent_account),
                message = getString(R.string.parent_del_msg, msisdn.normalizeNumber()),
                negativeText = getString(R.string.text_do_cancel),
                positiveText = getString(R.string.text_do_confirm)
            ),
            object : ConfirmDialogListener {
                override fun onConfirm() {
                    viewModel.unlinkParentAccount(position, model)
                }

                override fun onCancel() {

                }
            }
        )
    }

    companion object {
        /**
         * Takes no arguments, so the instance carries no bundle.
         */
        fun newInstance(): AccountsFragment {
            return AccountsFragment()
        }
    }
}
