/*
 * Lets the user transfer a roaming pack and shows the current dollar rate. It works through an
 * activity-scoped RoamingTransferViewModel. onCreate shows the loader, builds the adapter and
 * requests both the rate and the pack list. Each observer dismisses the loader when its LiveData
 * emits. Tapping a pack opens a confirm dialog; confirming shows the loader again and asks the
 * ViewModel to transfer. The transfer result then either opens RoamingTransferSuccessFragment in
 * the roaming container or shows the error as a toast.
 */
package net.solroza.airtelsc.ui.roaming.roaming_transfer

import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.FragmentRoamingTransferBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseFragment
import net.solroza.airtelsc.custom_view.ConfirmDialog
import net.solroza.airtelsc.custom_view.ConfirmDialogData
import net.solroza.airtelsc.custom_view.ConfirmDialogListener
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.model.DollarRateResponse
import net.solroza.airtelsc.model.LiveDataModel

class RoamingTransferFragment :
    BaseFragment<RoamingTransferViewModel, FragmentRoamingTransferBinding>() {
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets this same ViewModel instance and its LiveData.
     */
    private val roamingViewModel by activityViewModels<RoamingTransferViewModel>()

    /**
     * Created in onCreate before any observer can deliver packs, so showPacks finds it set.
     */
    private var adapter: RoamingTransferPackAdapter? = null

    private val transferredPackObserver = Observer<LiveDataModel> { handlePurchaseResult(it) }

    override fun setupObservers() {

        // Observers are bound to the fragment's lifecycle rather than the view's.
        roamingViewModel.usdToBdtRateLiveData.observe(this) { result ->
            dismissLoader()
            (result.response as? DollarRateResponse)?.let { usdToTk ->
                binding.dollarRateText.text = getString(
                    R.string.dollar_to_tk,
                    localizeDigits("1"),
                    localizeDigits(usdToTk.value.toString())
                )
            }
        }

        roamingViewModel.roamingTransferPacks.observe(this) { result ->
            dismissLoader()
            (result.response as? RoamingTransferPacksResponse)?.let { packsResponse ->
                showPacks(packsResponse.packsList?.items)
            }
        }

        roamingViewModel.roamingTransferredPack.observe(this, transferredPackObserver)
    }

    private fun openFragment(fragment: () -> Fragment) {
        parentFragmentManager.commit {
            replace(R.id.fragmentContainerRoaming, fragment.invoke())
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }

    /**
     * Both branches dismiss the loader that confirmTransfer showed. On success, the response is
     * cast to RoamingTransferPackResponse, and it must carry sender and receiver names, since the
     * non-null assertions throw otherwise.
     */
    private fun handlePurchaseResult(model: LiveDataModel) {
        when (model.success) {
            true -> {
                dismissLoader()
                model.response.let {
                    it as RoamingTransferPackResponse
                    val dataModel = RoamingTransferSuccessFragmentData(
                        message = it.message,
                        senderName = it.data?.sender?.name!!,
                        receiverName = it.data.receiver?.name!!,
                        senderNumber = it.data.sender.number,
                        receiverNumber = it.data.receiver.number
                    )

                    // Stored under this key; whatever reads the arguments has to use the same
                    // string.
                    val bundle = Bundle().apply {
                        putParcelable("RoamingTransferSuccessFragmentData", dataModel)
                    }

                    // The lambda defers creating the success fragment until openFragment's
                    // transaction runs. Adding the replace to the back stack lets Back return to
                    // this screen.
                    openFragment {
                        RoamingTransferSuccessFragment().apply {
                            arguments = bundle
                        }
                    }
                }
            }

            false -> {
                dismissLoader()
                model.errorMessage?.let { showToast(it) }
            }
        }
    }

    /**
     * A null list leaves the adapter's current contents unchanged, but the adapter is still
     * attached to the RecyclerView.
     */
    private fun showPacks(items: List<RoamingTransferPack>?) {
        items?.let {
            adapter?.submitList(it)
        }
        binding.packsRecyclerView.adapter = adapter
    }

    private fun showConfirmTransfer(pack: RoamingTransferPack) {
        val formattedTkAmount = localizeDigits(pack.amount.toString())
        val formattedUsdAmount = localizeDigits(pack.charge.toString())
        val spannedTextString = binding.root.context.getString(
            R.string.confirm_transfer_subtext,
            localizeDigits(pack.amount.toString()),
            localizeDigits(pack.charge.toString())
        )

        // Each range is the symbol's start index and the length of the highlighted text
        val spanRanges = mutableListOf<Pair<Int, Int>>()
        // indexOf returns -1 if the localized string has no ৳. For an amount of 500, the pair is
        // (index of ৳, 5), which covers five characters starting at the symbol.
        spanRanges.add(
            spannedTextString.indexOf("৳") to formattedTkAmount.length + 2
        )

        // The same rule applies to the charge: a charge of 12 gives (index of $, 4).
        spanRanges.add(
            spannedTextString.indexOf("$") to formattedUsdAmount.length + 2
        )

        val data = ConfirmDialogData(
            title = getString(R.string.confirm_transfer),
            message = spannedTextString,
            boldRange = spanRanges,
            negativeText = getString(R.string.go_back),
            positiveText = getString(R.string.confirm3)
        )

        activity?.let {
            ConfirmDialog.show(
                it.supportFragmentManager,
                data,
                object : ConfirmDialogListener {
                    override fun onConfirm() {
                        confirmTransfer(pack.id.toString())
                    }

                    // Cancelling starts no request and leaves the loader hidden.
                    override fun onCancel() {
                    }
                }
            )
        }
    }

    private fun confirmTransfer(packId: String) {
        showLoader()
        roamingViewModel.transferRoamingPack(packId)
    }

    /**
     * Both requests start here, before the view exists, and their observers are registered by
     * BaseFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoader()

        adapter = RoamingTransferPackAdapter().apply {
            setOnPackClickListener {
                showConfirmTransfer(it)
            }
        }

        roamingViewModel.getUsdToBdtRate()
        roamingViewModel.getRoamingTransferPacks()
    }

    /**
     * The layout is inflated without a parent and not attached.
     */
    override fun createBinding(): FragmentRoamingTransferBinding =
        FragmentRoamingTransferBinding.inflate(layoutInflater, null, false)

    companion object
}
