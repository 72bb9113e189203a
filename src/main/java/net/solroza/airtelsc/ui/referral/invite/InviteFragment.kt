/*
 * Builds a vertical layout in code with a header text, a count text and a share button, then
 * observes two view model results and starts both fetches. The two text views are created in
 * onCreateView and filled only when the observers fire, so they must exist before onViewCreated
 * runs.
 */
package net.solroza.airtelsc.ui.referral.invite

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.localizedText
import net.solroza.airtelsc.utils.GlobalVariable

/**
 * The invite tab of refer-a-friend: the campaign's header, how many friends joined, and a button
 * that shares the referral message (kept in GlobalVariable.email by the referral screen).
 */
class InviteFragment : Fragment() {

    private val viewModel: ReferralInviteFragmentViewModel by viewModels()

    /**
     * These are set only in onCreateView; reading them earlier throws.
     */
    lateinit var headerText: TextView
    lateinit var countText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        headerText = TextView(context)
        countText = TextView(context)
        val share = Button(context).apply {
            text = getString(R.string.referral_invite_tabbar_title)
            setOnClickListener { shareInvite() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headerText)
            addView(countText)
            addView(share)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bannerAndTextLiveData.observe(viewLifecycleOwner) {
            // A null English header becomes an empty string before it is passed to localizedText
            // together with the Bangla header.
            headerText.text = (it.headerEn ?: "").localizedText(it.headerBn)
        }
        // A null count shows as an empty line rather than "null".
        viewModel.referralCountLiveData.observe(viewLifecycleOwner) { count ->
            countText.text = count?.toString().orEmpty()
        }
        viewModel.fetchBannerAndText()
        viewModel.fetchReferralCount()
    }

    private fun shareInvite() {
        // The message is read from GlobalVariable.email at tap time, and the chooser is given no
        // title.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, GlobalVariable.email)
        startActivity(Intent.createChooser(send, null))
    }

    companion object {
        fun newInstance() = InviteFragment()
    }
}
