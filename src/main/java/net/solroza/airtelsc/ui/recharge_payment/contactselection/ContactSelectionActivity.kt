/*
 * Runs the recharge contact picker, offering the user's own entry, a recent-recharge list and a
 * searchable list of device contacts. Each choice is returned to the caller through setResult with
 * its own result code and extra, and the activity then finishes. The view model is only asked for
 * contacts when READ_CONTACTS is already granted. The two LiveData observers fill the adapters and
 * dismiss the loader. Typing a query hides the section headers, the own entry and the recent list
 * and asks the view model to filter. Clearing the query brings those sections back.
 */
package net.solroza.airtelsc.ui.recharge_payment.contactselection

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.databinding.ContactSelectionBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.model.contact_selection.RecentRechargeContact
import net.solroza.airtelsc.ui.recharge_payment.amount.RechargeAmountFragment
import net.solroza.airtelsc.utils.GlobalVariable

/*
* Lets the user pick the own number, a recent recharge or a device contact
* and returns the choice as the activity result.
* */
class ContactSelectionActivity : CoreBaseWithBackActivity<ContactSelectionViewModel, ContactSelectionBinding>() {

  /**
   * The adapter is lazy, so it is built on first use. The picked number is put on the activity's
   * own intent, and that intent is handed back as the result data.
   */
  private val allContactAdapter: ContactSelectionAllContactAdapter by lazy {
    val contactSelectionAllContactAdapter = ContactSelectionAllContactAdapter()
    contactSelectionAllContactAdapter.setOnRechargeClickListener { contact ->
      intent.putExtra(RechargeAmountFragment.EXTRA_SELECTED_CONTACT, contact)
      setResult(RechargeAmountFragment.RESULT_CONTACT_SELECTED, intent)
      finish()
    }
    return@lazy contactSelectionAllContactAdapter
  }

  private val recentContactAdapter: RecentContactAdapter by lazy {
    val recentAdapter = RecentContactAdapter()
    recentAdapter.setOnRecentContactClickListener { contactRecent ->
      intent.putExtra(RechargeAmountFragment.EXTRA_RECENT_RECHARGE_CONTACT, contactRecent)
      setResult(RechargeAmountFragment.RESULT_RECENT_CONTACT, intent)
      finish()
    }
    return@lazy recentAdapter
  }

  /**
   * This is set only once the recent list has entries, so clearing the search re-shows the recent
   * section only when it has content.
   */
  private var hasRecentContacts = false
  override fun inflateBinding(): ContactSelectionBinding {
    return ContactSelectionBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without the permission, nothing is fetched and no permission is requested here, so both
    // lists stay empty.
    loadContacts()
  }

  override fun initViews() {
    super.initViews()
    viewModel.filteredContactsLiveData.observe(
        this,
        ContactSelectionObserver {
          allContactAdapter.setContacts(it)
          dismissLoader()

        }
    )

    viewModel.recentRechargeLiveData.observe(
        this,
        ContactSelectionObserver {
          // The response is treated as an untyped list. A non-list response gives an empty result,
          // and any element that is not a RecentRechargeContact is dropped.
          val result = (it.response as? List<*>)?.filterIsInstance<RecentRechargeContact>().orEmpty()
          // An empty result leaves the recent section's visibility unchanged and hasRecentContacts
          // false.
          if (result.isNotEmpty()) {
            hasRecentContacts = true
            binding.tvRecentTitle.visibility = View.VISIBLE
            binding.rvRecentContacts.visibility = View.VISIBLE
            binding.dividerRecent.visibility = View.VISIBLE
            recentContactAdapter.setRecentContacts(result)
          }
          dismissLoader()
        }
    )
  }

  override fun initObservers() {
    // The own entry shows GlobalVariable.imei as the name and GlobalVariable.pin as the number;
    // the pin is also what tapping the entry returns.
    binding.selfContact.tvContactName.text = GlobalVariable.imei
    binding.selfContact.tvContactNumber.text = GlobalVariable.pin
    val tvInitial = GlobalVariable.imei.firstOrNull()?.toString()?.uppercase() ?: ""
    binding.selfContact.tvInitial.text = tvInitial
    binding.rvRecentContacts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    binding.rvRecentContacts.adapter = recentContactAdapter

    binding.rvAllContacts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    binding.rvAllContacts.adapter = allContactAdapter

    binding.selfContact.root.setOnClickListener {
      intent.putExtra(RechargeAmountFragment.EXTRA_SELECTED_CONTACT_SELF, GlobalVariable.pin)
      setResult(RechargeAmountFragment.RESULT_SELF_CONTACT, intent)
      finish()
    }
    setupSearch()
  }

  private fun loadContacts() {
    val permission = Manifest.permission.READ_CONTACTS
    val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    if (granted) {
      viewModel.fetchAllContacts()
      viewModel.getRecentRechargeContact()
    }
  }

  override fun initTitleView(titleView: TextView) {
    titleView.text = getString(R.string.recharge)
  }

  private fun setupSearch() {
    binding.searchView.setOnQueryTextListener(
        object : SearchView.OnQueryTextListener {
          override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            return false
          }

          override fun onQueryTextChange(newText: String?): Boolean {
            /*Sections are shown only while the query is empty*/
            if (newText.isNullOrEmpty()) {
              binding.tvAllContactsTitle.visibility = View.VISIBLE
              binding.dividerAllContacts.visibility = View.VISIBLE
              binding.selfContact.root.visibility = View.VISIBLE
              if (hasRecentContacts) {
                binding.tvRecentTitle.visibility = View.VISIBLE
                binding.rvRecentContacts.visibility = View.VISIBLE
                binding.dividerRecent.visibility = View.VISIBLE
              }
            } else {
              binding.tvAllContactsTitle.visibility = View.GONE
              binding.dividerAllContacts.visibility = View.GONE
              binding.selfContact.root.visibility = View.GONE
              binding.tvRecentTitle.visibility = View.GONE
              binding.rvRecentContacts.visibility = View.GONE
              binding.dividerRecent.visibility = View.GONE
            }
            // Filtering runs on every change, including the empty query, and the result arrives
            // through filteredContactsLiveData.
            viewModel.filterContacts(newText)
            return true
          }
        }
    )
  }


}
