/*
 * Collects roaming activation details (name, passport expiry date, nationality and email) and
 * passes them on to the top-up screen. initData reads the RoamingStatus from the intent. setupUI
 * uses that status to prefill the fields from its dueInfo, so it depends on roamingStatus having
 * been read first. setupUI also starts the nationality load and ties each field's text changes to
 * enabling the submit button. The expiry date comes from a date picker and the nationality from a
 * bottom sheet. Submit checks the form again, packs the values into a RoamingFillupInfo and
 * forwards it together with the original status in a bundle.
 */
package net.solroza.airtelsc.ui.roaming.roaming_fillup

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import net.solroza.airtelsc.databinding.ActivityRoamingFillupBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isValid
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus
import net.solroza.airtelsc.ui.roaming.roaming_topup.RoamingTopupActivity
import net.solroza.robisc.ui.roaming.roaming_fillup.nationality_selection.NationalitySelectionBottomSheet

class RoamingFillupActivity : CoreBaseWithBackActivity<RoamingFillupViewModel, ActivityRoamingFillupBinding>() {

    /**
     * This is null when the intent carries no status extra. In that case nothing is prefilled and
     * null is forwarded on submit.
     */
    private var roamingStatus: RoamingStatus? = null

    override fun inflateBinding() = ActivityRoamingFillupBinding.inflate(layoutInflater)
    override fun getPageBackgroundColor() = getColorCompat(R.color.page_bg_purple_light)
    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.title_roaming_activation)
    }

    override fun initData() {
        super.initData()
        // It is read under the same key that submitFillup uses when it forwards the status.
        roamingStatus =
            intent.getParcelableExtra("roaming_status_extra")
    }

    override fun setupUI() {
        viewModel.loadNationalities()

        // Each field edit re-evaluates isFormValid, so the submit button tracks the form as the
        // user types.
        binding.etRoamerName.setTextChangeCallback { updateSubmitState() }
        binding.edtExpireRoamingFillup.setTextChangeCallback { updateSubmitState() }
        binding.edtNationalityRoamingFillup.setTextChangeCallback { updateSubmitState() }
        binding.etRoamerEmail.setTextChangeCallback { updateSubmitState() }

        binding.etPassportExpiryDateParent.setOnClickListener {
            showExpiryDatePicker()
        }
        binding.etRoamerNationalityParent.setOnClickListener {
            showNationalitySheet()
        }
        binding.btnSubmit.setOnClickListener {
            submitFillup()
        }

        // Each dueInfo field is copied only when it is non-null.
        roamingStatus?.dueInfo?.let { dueInfo ->
            dueInfo.name?.let { binding.etRoamerName.setText(it) }
            dueInfo.expiryDate?.let { binding.edtExpireRoamingFillup.setText(it) }
            // The elvis default applies when the let chain yields null, which includes a null
            // nationality.
            dueInfo.nationality?.let { binding.edtNationalityRoamingFillup.setText(it) } ?: binding.edtNationalityRoamingFillup.setText("Bangladeshi")
            // An email equal to this fixed literal is not copied in, so the field stays empty and
            // the form stays invalid until the user types an address.
            dueInfo.email?.takeIf { it != "default@example.com" }?.let { binding.etRoamerEmail.setText(it) }
        }
    }

    /**
     * These public accessors read the nationality field and set it through setSelectionText, the
     * same call the date picker uses for the expiry field.
     */
    fun getNationality(): String {
        return binding.edtNationalityRoamingFillup.text
    }

    fun setNationality(country: String) {
        binding.edtNationalityRoamingFillup.setSelectionText(country)
    }


    private fun updateSubmitState() {
        binding.btnSubmit.isEnabled = isFormValid()
    }

    /**
     * Name, expiry and nationality only need to be non-empty. The email must also pass the isValid
     * extension.
     */
    private fun isFormValid(): Boolean {
        return binding.etRoamerName.text.isNotEmpty() &&
               binding.edtExpireRoamingFillup.text.isNotEmpty() &&
               binding.edtNationalityRoamingFillup.text.isNotEmpty() &&
               binding.etRoamerEmail.text.isValid()
    }

    private fun showExpiryDatePicker() {
        // The picker opens on the date already in the field when that text parses as dd/MM/yyyy,
        // so 05/03/2030 opens on 5 March 2030. Empty or unparseable text throws or yields null,
        // and the picker falls back to the current date.
        val c = try {
            val format = SimpleDateFormat("dd/MM/yyyy")
            val date = format.parse(binding.edtExpireRoamingFillup.text)
            if (date != null) {
                Calendar.getInstance().apply { time = date }
            } else {
                Calendar.getInstance()
            }
        } catch (e: Exception) {
            Calendar.getInstance()
        }

        val dpd = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val yearStr = year.toString()
            // DatePicker months are zero-based, so month 2 becomes "03". Month and day are
            // zero-padded to two digits to keep the dd/MM/yyyy shape that the parser above reads
            // back.
            val monthStr = if (month + 1 < 10) "0${month + 1}" else (month + 1).toString()
            val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
            val date = "$dayStr/$monthStr/$yearStr"
            binding.edtExpireRoamingFillup.setSelectionText(date)
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        
        val today = Calendar.getInstance()
        // 24*60*60*1000 is one day in milliseconds. Adding it to the current time means no date
        // before this time tomorrow can be chosen.
        dpd.datePicker.minDate = today.time.time + (24*60*60*1000) // Minimum is tomorrow

        dpd.show()
    }

    private fun showNationalitySheet() {
        // The tag lookup stops repeated taps from stacking a second sheet while one is already
        // attached.
        if (supportFragmentManager.findFragmentByTag("NationalitySelectionBottomSheet") == null) {
            val nationalitySheet = NationalitySelectionBottomSheet.newInstance()
            nationalitySheet.show(supportFragmentManager, "NationalitySelectionBottomSheet")
        }
    }

    private fun submitFillup() {
        // This check catches a click that arrives while the form is invalid, on top of the
        // button's enabled state.
        if (!isFormValid()) return
        
        // Field values are taken exactly as shown, with no trimming.
        val fillupInfo = RoamingFillupInfo(
            roamerName = binding.etRoamerName.text,
            expiryDate = binding.edtExpireRoamingFillup.text,
            nationality = binding.edtNationalityRoamingFillup.text,
            roamerEmail = binding.etRoamerEmail.text
        )

        val bundle = Bundle()
        // The status is forwarded unchanged, including when it is null, under the same key this
        // activity read it from.
        bundle.putParcelable("roaming_status_extra", roamingStatus)
        bundle.putParcelable("ROAMING_FILLUP_EXTRA", fillupInfo)

        launchActivity(RoamingTopupActivity::class.java, bundle)
    }

    companion object

}
