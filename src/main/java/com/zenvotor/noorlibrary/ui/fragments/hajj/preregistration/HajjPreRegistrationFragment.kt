/*
 * Lists the Hajj pre-registrations with one line each. It reuses the literature list layout and
 * turns on its register button as "+", which opens HajjpreRegistrationDetailsFragment through the
 * host. The list is fetched once per view in a coroutine of the view's lifecycle. On failure the
 * error text is shown in the "no data" view.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.ui.fragments.TextListAdapter
import com.zenvotor.noorlibrary.ui.fragments.TitledPageFragment
import com.zenvotor.noorlibrary.util.RepositoryProvider
import kotlinx.coroutines.launch

/**
 * Hajj pre-registration: the registrations made so far (tracking number, name, payment) and the
 * way to a new one (HajjpreRegistrationDetailsFragment).
 */
class HajjPreRegistrationFragment : TitledPageFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = HajjPreRegistrationFragment()
    }

    /**
     * Uses a fixed string resource as the title instead of the "pageTitle" argument.
     */
    override fun pageTitle(): String? = getString(StringIds.hajj_umrah)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_literature_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view.findViewById<RecyclerView>(ViewIds.listView)
        val progress = view.findViewById<View>(ViewIds.progressLayout)
        val noData = view.findViewById<TextView>(ViewIds.nodataLayout)
        view.findViewById<TextView>(ViewIds.btnRegister).apply {
            visibility = View.VISIBLE
            text = "+"
            setOnClickListener { detailsCallback?.showFragment(HajjpreRegistrationDetailsFragment.newInstance()) }
        }
        listView.layoutManager = LinearLayoutManager(requireContext())
        // The progress view is visible from the start and is hidden only after this fetch
        // finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val registrations = try {
                RepositoryProvider.getRepository().getHajjPreRegistrationList().data.orEmpty()
            } catch (e: Exception) {
                noData.text = e.message
                emptyList()
            }
            progress.visibility = View.GONE
            noData.visibility = if (registrations.isEmpty()) View.VISIBLE else View.GONE
            // Null fields are skipped. For example, tracking "T1", name "A" and payment status
            // null give "T1  A". An empty list still installs an adapter with no rows.
            listView.adapter = TextListAdapter(registrations.map {
                listOfNotNull(it.trackingNo, it.name, it.paymentStatus?.toString()).joinToString("  ")
            })
        }
    }
}
