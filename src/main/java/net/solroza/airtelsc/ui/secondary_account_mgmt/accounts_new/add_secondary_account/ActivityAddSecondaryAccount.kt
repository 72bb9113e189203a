/*
 * Collects a mobile number for a new secondary account, typed in or taken from a contact, and asks
 * the view model to create an OTP for it. Picking a contact runs a chain: permission check,
 * permission request if needed, contact picker, then two ContactsContract queries that fill the
 * input. Next is enabled only while the input reports a valid number. When the OTP result arrives,
 * the screen opens ActivityScAccVerifyOtp with the number.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.add_secondary_account

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityAddSecondaryAccountBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.extension.isOffline
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.extension.openAppSettings
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.AccountsListViewModel

class ActivityAddSecondaryAccount : CoreBaseWithBackActivity<AccountsListViewModel, ActivityAddSecondaryAccountBinding>() {

    /**
     * Kept without the prefix added in submitMobileNumber; this is the value passed to the OTP
     * screen.
     */
    private var mobileNumber = ""

    /**
     * Held in a field so the same observer instance is registered in initViews.
     */
    private val otpObserver = Observer<LiveDataModel> { onOtpCreated(it) }

    override fun inflateBinding() = ActivityAddSecondaryAccountBinding.inflate(layoutInflater, null, false)
    override fun initViews() {
        viewModel.createOtpLiveData.observe(this, otpObserver)

    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.account_management)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSecondaryAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initObservers() {
        binding.numberInput.setOnIconClickListener {
            requestContactsPermission()
        }
        binding.numberInput.setOnIconClickListener {
            requestContactsPermission()
        }

        binding.numberInput.setOnValidityChanged {
            updateNextButton()
        }

        binding.nextButton.setOnClickListener {
            submitMobileNumber()
        }
    }

    // Opens the contact picker once the contacts permission is granted
    private val permissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {

        // A denial shows a dialog whose Yes button calls openAppSettings.
        if (it) {
            contactPickerLauncher.launch(null)
        } else {
            showPermissionRationale()
        }
    }


    /**
     * getColumnIndex can return -1 for a missing column, which the Range lint flags.
     */
    @SuppressLint("Range")
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact()) { uri: Uri? ->

            uri?.let {
                try {
                    contentResolver.query(it, null, null, null, null)?.use { c ->
                        c.moveToFirst()

                        val phoneId: String =
                            c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))


                        val phoneHas: String =
                            c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                        // Read the first phone number of the picked contact
                        if (phoneHas.toInt() == 1) {
                            // Phone rows are matched to the contact through CONTACT_ID, using the
                            // _ID read above.
                            val cPhone: Cursor? = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(phoneId),
                                null
                            )
                            cPhone?.use { phone ->
                                phone.moveToFirst()
                                val number =
                                    phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                // If normalizeNumber gives null, the input is left unchanged and
                                // Next keeps its state.
                                number!!.normalizeNumber()?.let { no ->
                                    binding.numberInput.setMobileNumber(no)
                                    updateNextButton()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures such as an empty cursor or a non-numeric flag are only printed, and
                    // the input stays as it was.
                    e.printStackTrace()
                }
            }
        }

    /**
     * With permission granted the picker opens at once; both other branches request the
     * permission, and the picker opens from its callback.
     */
    fun requestContactsPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED -> {
                contactPickerLauncher.launch(null)
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_CONTACTS
            ) -> {
                permissionRequestLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
            else -> {
                permissionRequestLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    private fun onOtpCreated(otp: LiveDataModel) {

        // The loader from submitMobileNumber is closed whatever the result.
        dismissLoader()

        // Stops here when shouldProceedToSuccess rejects the result.
        if (!shouldProceedToSuccess(otp)) return

        val data = Bundle()
        data.putString("EXTRA_MOBILE_NUMBER", mobileNumber)
        navigateTo(ActivityScAccVerifyOtp::class.java, data)
    }

    fun submitMobileNumber() {

        // Checked before reading the input, so no loader or request starts while offline.
        if (isOffline()) {
            val message = getString(R.string.connection_check_message)
            showToast(message)
            return
        }

        // An invalid number yields null, stored as empty, so the method returns without a request.
        val mobileNumber = binding.numberInput.getTheNumberIfValid() ?: ""
        this.mobileNumber = mobileNumber

        if (mobileNumber.isEmpty()) return
        showLoader(false)
        // The request carries the number with the literal "88" in front, e.g. "88" plus
        // "1712345678" gives "881712345678".
        viewModel.createOTP("88$mobileNumber")
    }

    fun updateNextButton() {
        // Called on every validity change and after a contact fills the input.
        binding.nextButton.isEnabled = binding.numberInput.isValidNumber()
    }


    private fun showPermissionRationale() {
        val title = getString(R.string.contacts_permission_title)
        val description = getString(R.string.contact_permission_message)
        val noString = getString(R.string.no)
        val yesString = getString(R.string.yes)

        // Tapping No only closes the dialog, and the picker stays closed.
        this.showDoubleButtonPopUpDialog(
            title = title,
            description = description,
            negativeButtonText = noString,
            positiveButtonText = yesString,
            positiveAction = { openAppSettings() }
        )
    }
}
