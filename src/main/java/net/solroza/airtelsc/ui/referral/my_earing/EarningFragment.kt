/*
 * Builds a bare RecyclerView in code and fills its nested adapter from the view model's referral
 * list once the fetch of page 1 succeeds. Each row shows the number of the friend who received the
 * referral, in a plain TextView.
 */
package net.solroza.airtelsc.ui.referral.my_earing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.referral.referral_list.Referral
import net.solroza.airtelsc.model.referral.referral_list.ReferralListResponse

/** The earnings tab of refer-a-friend: the friends who joined with the user's referral (first page). */
class EarningFragment : Fragment() {

    private val viewModel: ReferralEarningFragmentViewModel by viewModels()

    /**
     * Created with the fragment, so it outlives a recreated view.
     */
    val adapter = ReferralAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // The label points at the fragment's adapter; a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@EarningFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.referralListLiveData.observe(viewLifecycleOwner) {
            // A failed result leaves the old rows. A response of another type, or one without
            // referrals, empties the list.
            if (it.success) adapter.setItems((it.response as? ReferralListResponse)?.referrals.orEmpty())
        }
        // Only page 1 is requested; no later page is requested here.
        viewModel.fetchReferralList(1)
    }

    class ReferralAdapter : RecyclerView.Adapter<ReferralAdapter.ReferralViewHolder>() {
        private val items = ArrayList<Referral>()

        fun setItems(list: List<Referral>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReferralViewHolder(TextView(parent.context))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
            // A null receiver gives null text, which TextView shows as empty.
            holder.text.text = items[position].receiver?.msisdn
        }

        class ReferralViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
    }

    companion object {
        fun newInstance() = EarningFragment()
    }
}
