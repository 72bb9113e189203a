/*
 * Shows a parcelled sim-list response as a count above a scrolling list of rows. newInstance
 * stores the response in the arguments under one key. onCreateView builds the layout in code and
 * keeps its two views in lateinit fields. onViewCreated reads the response back, fills in the
 * count and attaches an adapter over the response's rows. It relies on onCreateView having run
 * first, because the fields are set only there.
 */
package simlist

import adapters.UsageRowHolder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.model.BioMetricSimListResponse

/** The SIMs registered on the user's NID: the count, then one row per SIM (its fields in the server's order). */
class SimListFragment : Fragment() {

    private lateinit var total: TextView
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        total = TextView(context)
        list = RecyclerView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(total, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 gives the list all the height left below the count.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From Tiramisu on, the typed getParcelable overload is used; older versions fall back to
        // the deprecated untyped one. Missing arguments give a null response, which below becomes
        // an empty list and a count of "0".
        val response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_SIMS, BioMetricSimListResponse::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable(KEY_SIMS)
        }
        val sims = response?.sim_list.orEmpty()
        // The server's total wins, and the row count is used only when total is null: three rows
        // with no total show "3". Either way the digits go through localizeDigits.
        total.text = localizeDigits(response?.total ?: sims.size.toString())
        list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<UsageRowHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)
                override fun getItemCount() = sims.size
                override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
                    val sim = sims[position]
                    // Field 0 is the title and field 1 the amount, and fields from index 2 on are
                    // joined with " · " into the subtitle. A row [a, b, c, d] gets subtitle "c ·
                    // d", and a row of one or two fields gets an empty subtitle. getOrNull keeps
                    // short rows from throwing.
                    holder.bind(
                        title = sim.getOrNull(0)?.let(::localizeDigits),
                        subtitle = sim.drop(2).joinToString(" · "),
                        amount = sim.getOrNull(1),
                        date = null
                    )
                }
            }
        }
    }

    companion object {
        private const val KEY_SIMS = "KEY_SIMS"

        fun newInstance(response: BioMetricSimListResponse) = SimListFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_SIMS, response) }
        }
    }
}
