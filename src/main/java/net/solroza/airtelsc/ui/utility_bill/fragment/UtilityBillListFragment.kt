/*
 * Shows a list of utility bills passed in through the fragment arguments, loads the details of a
 * bill when the list asks for them, and opens a details screen when an item is clicked. setupData
 * reads the account number, pin, provider and a serialized BillListFromAccountNumber from the
 * arguments. It gives them to the adapter together with two callbacks. The adapter calls
 * loadBillDetails with a position; that method watches the view model's billDetailsLiveData and
 * asks the view model to fetch the details. onItemClick packs the chosen bill into a bundle and
 * stacks UtilityBillDetailsFragment over this list.
 */
package net.solroza.airtelsc.ui.utility_bill.fragment

import adapter.UtilityBillListAdapter
import android.os.Bundle
import net.solroza.airtelsc.databinding.FragmentUtilityBillListBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.logValue
import net.solroza.airtelsc.model.robicash.billdetails.BillDetailsNew
import net.solroza.airtelsc.model.robicash.bpdb.BillListFromAccountNumber
import net.solroza.airtelsc.ui.utility_bill.UtilityBillViewModel

class UtilityBillListFragment :
    CoreBaseFragment<UtilityBillViewModel, FragmentUtilityBillListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = UtilityBillListFragment()
    }

    /**
     * Set only in setupData when arguments exist; both callbacks use it after that.
     */
    lateinit var adapter: UtilityBillListAdapter

    override fun createBinding(): FragmentUtilityBillListBinding =
        FragmentUtilityBillListBinding.inflate(layoutInflater)


    override fun setupObservers() {
    }

    override fun setupData() {
        super.setupData()

        val bundle = arguments

        if (bundle != null) {
            // A missing account number or pin becomes an empty string.
            val accountNumber = bundle.getString("acc_no") ?: ""
            val pin = bundle.getString("pin") ?: ""
            val provider = bundle.getString("Provider", "")

            provider?.logValue()

            // The key is the class's simple name, the same naming scheme onItemClick uses for its
            // serializable.
            val billListResponse =
                bundle.getSerializable(
                    BillListFromAccountNumber::class.java.simpleName
                ) as BillListFromAccountNumber

            adapter = UtilityBillListAdapter(
                billListResponse = billListResponse,
                acc_no = accountNumber,
                pin = pin,
                provider = provider!!.lowercase(),
                ::loadBillDetails,
                ::onItemClick
            )

            binding.recyclerView.adapter = adapter
        }
    }

    private fun loadBillDetails(
        accountNumber: String,
        pin: String,
        provider: String,
        lowerProvider: String,
        position: Int
    ) {
        // The loaded details are put into the list item at the requested position
        viewModel.billDetailsLiveData.removeObservers(this)
        // observe delivers the current value to a new observer at once, so the old result is kept
        // here and skipped, which stops it landing on this new position.
        val previous = viewModel.billDetailsLiveData.value
        viewModel.billDetailsLiveData.observe(this) {
            if (it === previous) return@observe
            if (it != null) {
                if (it.success) {
                    val billDetails = it.response as BillDetailsNew
                    // Posting defers the adapter change until the RecyclerView is not busy with
                    // layout or scrolling.
                    binding.recyclerView.post {
                        adapter.updateBillDetails(position, billDetails)
                    }
                }
            }
        }

        viewModel.showBillDetails(
            accountNumber,
            pin,
            provider,
            lowerProvider,
        )
    }

    private fun onItemClick(
        billDetailsNew: BillDetailsNew,
        accountNumber: String,
        provider: String
    ) {
        val fragment = UtilityBillDetailsFragment.newInstance()

        fragment.arguments = Bundle().apply {
            putString("Provider", provider)
            putSerializable(billDetailsNew::class.java.simpleName, billDetailsNew)
            putString("acc_no", accountNumber)
        }

        // add rather than replace keeps this list under the details screen, so Back pops straight
        // back to it.
        parentFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .addToBackStack(UtilityBillDetailsFragment::class.java.name)
            .commit()
    }
}
