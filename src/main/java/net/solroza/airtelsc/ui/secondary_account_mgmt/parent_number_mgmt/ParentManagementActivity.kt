/*
 * Shows the signed-in user's profile and the parent accounts linked to it, and lets the user
 * unlink a parent after confirming. setupUI asks ParentManagementViewModel for the list, attaches
 * the adapter and fills the profile header from GlobalVariable.paymentConfig. Results arrive as
 * Resource values on two observed LiveData streams. LOADING shows the loader, while SUCCESS and
 * ERROR hide it. The adapter's remove callback goes through a rapid-click guard and then a
 * confirmation dialog before the view model is asked to unlink.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.parent_number_mgmt

import net.solroza.airtelsc.extension.showToast
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.analytics.AnalyticsTracker
import coil.load
import net.solroza.airtelsc.databinding.ActivityParentManagementBinding
import coil.transform.CircleCropTransformation
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.formatPhoneNumber
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.maskPhoneNumber
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.model.unlink_account.UnlinkAccountModel
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class ParentManagementActivity :
    CoreBaseWithBackActivity<ParentManagementViewModel, ActivityParentManagementBinding>() {

    /**
     * Created lazily on first use in setupUI; its remove callback is onRemoveButtonClick, which
     * receives the row position, the item and the parent number.
     */
    private val mAdapter: LinkedParentAdapter by lazy {
        LinkedParentAdapter(this::onRemoveButtonClick)
    }

    /**
     * Observers are held as fields, and each one only forwards to its handle method.
     */
    private val linkedParentsObserver =
        Observer<Resource<List<UnlinkAccountModel.LinkedTo>>> { onLinkedParentsChanged(it) }

    private val unlinkObserver =
        Observer<Resource<SuccessResponse>> { onUnlinkResultChanged(it) }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.title_parent_account)
    }

    override fun initViews() {

        super.initViews()
        // Both streams use this activity as lifecycle owner, so updates are delivered only while
        // it is active and observation ends when it is destroyed.
        viewModel.linkedParentListLiveData.observe(this, linkedParentsObserver)
        viewModel.unlinkParentAccountLiveData.observe(this, unlinkObserver)
    }

    override fun setupUI() {
        // The list is requested first and the adapter is attached right after; the items arrive
        // later through linkedParentsObserver.
        viewModel.getLinkedParentAccounts()
        binding.recyclerView.adapter = mAdapter
        loadProfile()
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(this, R.color.page_bg_purple_light)
    }

    override fun inflateBinding(): ActivityParentManagementBinding {
        return ActivityParentManagementBinding.inflate(layoutInflater)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.trackViewEvent(ViewEvent.PARENT_ACCOUNT_PAGE)
    }

    /**
     * Handle linked parents result
     */
    private fun onLinkedParentsChanged(resource: Resource<List<UnlinkAccountModel.LinkedTo>>) {
        handleLinkedParentsResult(resource)
    }

    private fun handleLinkedParentsResult(resource: Resource<List<UnlinkAccountModel.LinkedTo>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dismissLoader()
                // A SUCCESS with null data changes nothing on screen except hiding the loader.
                resource.data?.let { parents ->
                    if (parents.isNotEmpty()) {
                        logDebug("list size: ${parents.size}", TAG)
                        binding.statusText.text = getString(R.string.txt_your_currently_linked_parents_accounts_are)
                        // linkedSection is made visible only in this branch; the empty-list branch
                        // below leaves its visibility as it was.
                        binding.linkedSection.visibility = View.VISIBLE
                        mAdapter.updateItems(parents)
                    } else {
                        // The adapter still receives the empty list, so it reflects the latest
                        // result in both branches.
                        mAdapter.updateItems(parents)
                        binding.statusText.text = getString(R.string.txt_currently_you_do_not_have_any_link_parent_account)
                    }
                }
            }

            Status.ERROR -> {
                dismissLoader()
                // Falls back to an empty string when the resource carries no message.
                showToast(resource.message ?: "")
            }

            Status.LOADING -> {
                showLoader()
            }

            else -> {}
        }
    }

    /**
     * Handle remove parent selection
     */
    private fun onRemoveButtonClick(
        position: Int,
        model: UnlinkAccountModel.LinkedTo,
        parentNumber: String
    ) {
        logInfo("onSelection() position: $position model: $model", TAG)
        // The log line runs before the rapid-click check, so taps that are ignored are still
        // logged.
        if (Utils.isRapidClick()) return
        showUnLinkConfirmationDialog(position, model, parentNumber)
    }

    /**
     * Show confirmation dialog before unlinking
     */
    fun showUnLinkConfirmationDialog(
        position: Int,
        model: UnlinkAccountModel.LinkedTo,
        parentNumber: String
    ) {
        // The parent number is formatted for the message; unlike the number in the profile header,
        // it is not masked.
        val messageLinkedParent =
            getString(R.string.parent_del_msg, parentNumber.formatPhoneNumber())
        // Only the dialog's confirm button triggers the unlink, and position and model are passed
        // to the view model unchanged.
        showSingleButtonPopUpDialog(
            getString(R.string.secondary_acc_friendship_over),
            messageLinkedParent,
            buttonText = getString(R.string.confirm),
            buttonAction = { viewModel.unlinkParentAccount(position, model) },
            imageResId = R.drawable.img_illustrations_general_error
        )
    }

    /**
     * Handle unlink result
     */
    private fun onUnlinkResultChanged(resource: Resource<SuccessResponse>) {
        handleUnlinkResult(resource)
    }

    private fun handleUnlinkResult(resource: Resource<SuccessResponse>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dismissLoader()
                // This handler only shows a toast and does not touch the adapter.
                showToast(getString(R.string.parent_account_unlinked_successfully))
            }

            Status.ERROR -> {
                dismissLoader()
                showToast(resource.message ?: "")
            }

            Status.LOADING -> {
                showLoader()
            }

            else -> {}
        }
    }

    /**
     * Load profile
     */
    fun loadProfile() {
        GlobalVariable.paymentConfig?.let {
            // The name falls back from displayName to nickname to msisdn, and the first non-null
            // value is used.
            val displayName = it.displayName ?: it.nickname ?: it.msisdn
            val profilePicUrlEndpoint = it.profileImagePath
            val getProfilePicUrl =
                "https://profile.example" + profilePicUrlEndpoint

            binding.nameText.text = displayName
            // The number is formatted and then masked; a null at either step gives an empty
            // string.
            binding.numberText.text = it.msisdn?.formatPhoneNumber()?.maskPhoneNumber() ?: ""
            // Coil shows avatar_placeholder while loading and on failure, cross-fades the image in
            // and crops it to a circle.
            binding.imageViewProfilePic.load(getProfilePicUrl) {
                crossfade(true)
                placeholder(R.drawable.avatar_placeholder)
                error(R.drawable.avatar_placeholder)
                transformations(CircleCropTransformation())
            }
            binding.profileContainer.visibility = View.VISIBLE
        } ?: run {
            // With no payment config, the whole profile block is hidden instead of showing empty
            // fields.
            binding.profileContainer.visibility = View.GONE
        }
    }

}
