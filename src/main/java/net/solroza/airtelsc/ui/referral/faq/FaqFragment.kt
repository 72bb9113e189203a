/*
 * Builds a bare RecyclerView in code and observes the view model's FAQ result. On success it fills
 * the nested adapter with the FAQs sorted by their order field. Each FAQ carries its own expanded
 * flag: a tap flips it on the item and rebinds only that row, which then shows either the question
 * alone or the question and its answer.
 */
package net.solroza.airtelsc.ui.referral.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.faq.FaqResponse

/** The FAQ tab of refer-a-friend: each question; a tap shows or hides its answer. */
class FaqFragment : Fragment() {

    private val viewModel: FaqFragmentViewModel by viewModels()

    /**
     * Created with the fragment, so it outlives a recreated view and keeps its rows.
     */
    val adapter = FaqAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside apply, a bare adapter means the RecyclerView's
            // own property.
            adapter = this@FaqFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.faqLiveData.observe(viewLifecycleOwner) {
            // A failed result leaves the rows as they were. A response of another type, or one
            // without FAQs, empties the list.
            if (it.success) adapter.setItems((it.response as? FaqResponse)?.faqs.orEmpty().sortedBy { faq -> faq.order })
        }
        viewModel.fetchFaqs()
    }

    class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
        private val items = ArrayList<FaqResponse.Faq>()

        fun setItems(list: List<FaqResponse.Faq>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FaqViewHolder(TextView(parent.context))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
            val faq = items[position]
            holder.text.text = if (faq.shouldExpand) "${faq.que}\n${faq.detail}" else faq.que
            holder.text.setOnClickListener {
                // The flag is stored on the Faq object itself, so it stays with that object for as
                // long as the adapter holds it.
                faq.shouldExpand = !faq.shouldExpand
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }

        class FaqViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
    }

    companion object {
        fun newInstance() = FaqFragment()
    }
}
