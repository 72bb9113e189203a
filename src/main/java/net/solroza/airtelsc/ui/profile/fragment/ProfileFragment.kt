/*
 * Shows the user's profile as a summary card, a points card and an edit form, and saves edits from
 * that form. setupViews starts the points request and fills every field from
 * GlobalVariable.instance and ApiManager.userInfo, while setupObserver connects the LiveData
 * results to their handlers. Edit mode is switched through the activity-scoped ProfileViewModel,
 * whose showProfileEditLiveData drives toggleProfileEdit. The text watchers show or hide error
 * views, and handleSaveInfo reads that visibility before it calls updateProfile. A successful
 * update clears the cached infos, reloads the user info and finishes the hosting activity.
 */
package net.solroza.airtelsc.ui.profile.fragment

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.util.Patterns
import android.view.View
import android.widget.Spinner
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ProfileBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.isNetworkUnavailable
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.setEndDrawable
import net.solroza.airtelsc.extension.setOnTextChangedListener
import net.solroza.airtelsc.extension.startActivityWithBundle
import net.solroza.airtelsc.model.AirtelTreatResponse
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.networking.utils.setProfileInfo
import net.solroza.airtelsc.networking.utils.setUserInfo
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.profile.DatePickerFragment
import net.solroza.airtelsc.ui.profile.GenderSpinnerAdapter
import net.solroza.airtelsc.ui.profile.ProfileViewModel
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import gk.SocialProfile

/**
 * Uses two view models: the base class's viewModel for the points, social and update requests, and
 * profileViewModel from activityViewModels, so edit-mode state is shared with anything else in the
 * same activity.
 */
class ProfileFragment : CoreBaseFragment<ProfileViewModel, ProfileBinding>() {
    companion object {
        fun create(): ProfileFragment = ProfileFragment()
    }

    /**
     * Both the InputFilter in setupNickName and isLengthValid use this value, so typing stops at
     * 14 characters and the length check mostly catches an empty name.
     */
    private val maxNameLength: Int = 14
    private val minNameLength: Int = 1
    /**
     * Matched against the whole name, not a substring. It allows a-z, A-Z, digits, whitespace and
     * the listed code-point ranges, so "Ann 2" passes and "Ann!" fails.
     */
    private val namePattern: Regex = Regex("[a-zA-Z0-9\u0995-\u09b9\u09ce\u09dc-\u09df\u0985-\u0994\u09be-\u09cc\u09d7\u09bc\u09e6-\u09ef\u0981\u0983\u0982\u09cd\\s]+")
    /**
     * Holds a yyyy-MM-dd string. It stays empty until it is prefilled from GlobalVariable or
     * picked in the date picker, and handleSaveInfo sends it unchanged.
     */
    private var dateOfBirth: String = ""
    private val profileViewModel: ProfileViewModel by activityViewModels<ProfileViewModel>()
    private var socialAccount: SocialProfile? = null
    /**
     * Set when the points response is not "Success". toggleProfileEdit reads it so that leaving
     * edit mode does not show the hidden card again.
     */
    private var isTreatCardHidden: Boolean = false

    private val validateSocialObserver = Observer<LiveDataModel> {
        validateSocialAccount(it)
    }

    private val treatObserver = Observer<LiveDataModel> {
        onTreatLoaded(it)
    }

    private val updateProfileObserver = Observer<LiveDataModel> {
        onUpdateProfileLoaded(it)
    }

    /**
     * Bound to viewLifecycleOwner, so the observers detach when the view is destroyed. A null edit
     * flag is ignored rather than treated as false.
     */
    override fun setupObserver() {
        super.setupObserver()
        viewModel.airtelTreatLiveData.observe(viewLifecycleOwner, treatObserver)
        viewModel.validateSocialAccountLiveData.observe(viewLifecycleOwner, validateSocialObserver)
        profileViewModel.showProfileEditLiveData.observe(viewLifecycleOwner) { showEdit: Boolean? ->
            if (showEdit != null) {
                toggleProfileEdit(showEdit)
            }
        }
        viewModel.updateProfileLiveData.observe(viewLifecycleOwner, updateProfileObserver)
    }

    /**
     * The points request starts first so its loader and response can arrive while the fields are
     * being filled. The gender spinner is set up inside setupFormButtons.
     */
    override fun setupViews() {
        viewModel.fetchAirtelTreat()
        setupNickName()
        setupDateOfBirth()
        setupEmailField()
        setupExtras()
        setupHeader()
        setupProfileCompletion()
        setupSummaryFields()
        setupFormButtons()
    }

    /**
     * Maps the stored gender string to a spinner position in the same order handleSaveInfo uses to
     * map back, for example "female" to 1. Any other value selects adapter.count, one past the
     * last entry.
     */
    private fun setupGenderSpinner(spinner: Spinner, context: Context, dataArrayRes: Int) {
        val entries = context.resources.getStringArray(dataArrayRes)
        val adapter =
            GenderSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, entries)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        val selectedIndex: Int = when (GlobalVariable.instance.gender) {
            "male" -> {
                0
            }
            "female" -> {
                1
            }
            "other" -> {
                2
            }
            "prefer not to say" -> {
                3
            }
            else -> {
                adapter.count
            }
        }
        spinner.setSelection(selectedIndex)
    }

    /**
     * Runs on every edit. The length check wins over the pattern check: empty text fails the
     * length check (0 is below 1) and shows the "enter your name" message, while "Ann!" passes the
     * length check and shows the letters-and-numbers message.
     */
    private fun watchNameChange() =
        binding.profileEditForm.tvNickname.setOnTextChangedListener { name ->
            val isValidName = isLengthValid(name ?: "")
            val isValidChars = matchesNamePattern(name ?: "")
            if (!isValidName || !isValidChars) {
                binding.profileEditForm.tvNicknameError.isVisible = true
                if (!isValidName) {
                    binding.profileEditForm.tvNicknameError.text = getString(R.string.txt_please_enter_your_name)
                } else {
                    binding.profileEditForm.tvNicknameError.text =
                        getString(R.string.please_type_only_letters_and_numbers)
                }
                // Leaves the error visible. handleSaveInfo treats that visibility as the
                // validation result.
                return@setOnTextChangedListener
            }
            binding.profileEditForm.tvNicknameError.isVisible = false
        }

    private fun isLengthValid(name: String): Boolean {
        // The range is inclusive, so 1 to 14 characters are accepted.
        return name.length in (minNameLength..maxNameLength)
    }

    private fun matchesNamePattern(name: String): Boolean {
        return namePattern.matches(name)
    }

    private fun isValidEmail(email: CharSequence?): Boolean {
        // A null or empty value counts as valid, which makes the email optional. Only non-empty
        // text must match the platform email pattern.
        return email.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * As with the nickname, the error view's visibility is the state that handleSaveInfo checks.
     */
    private fun watchEmailChange() = binding.profileEditForm.tvEmail.doOnTextChanged { email, _, _, _ ->
        if (isValidEmail(email)) {
            binding.profileEditForm.tvEmailError.isVisible = false
            return@doOnTextChanged
        }
        binding.profileEditForm.tvEmailError.isVisible = true
        binding.profileEditForm.tvEmailError.text = getString(R.string.email_error)
    }

    /**
     * Always dismisses the loader first. The card is filled only when the response passes
     * shouldProceedToSuccess and its statusMessage is exactly "Success"; any other message hides
     * the card and records that in isTreatCardHidden.
     */
    private fun onTreatLoaded(response: LiveDataModel) {
        dismissLoader()
        if (!shouldProceedToSuccess(response)) {
            return
        }

        (response.response as AirtelTreatResponse?)?.let {
            if (it.statusMessage == "Success") {
                val color = it.colors
                val card = it.card.let { "https://portal.example" + it }
                try {
                    // Normalises the category before matching: "Pro Treat" becomes "pro". The
                    // contains checks run in a fixed order and the first match wins; an unmatched
                    // category is shown as it came.
                    val category = it.category?.replace("Treat", "")?.trim()?.lowercase()
                    category?.let { treatLevel ->
                        binding.tvTreatCategory.text = if (treatLevel.contains("classic")) {
                            getString(R.string.treat_string_classic)
                        } else if (treatLevel.contains("pro")) {
                            getString(R.string.treat_string_pro)
                        } else if (treatLevel.contains("master")) {
                            getString(R.string.treat_string_master)
                        } else if (treatLevel.contains("legend")) {
                            getString(R.string.treat_string_legend)
                        } else {
                            it.category
                        }
                    }

                    // Uses the first points entry, or 0 when there is none, formatted through
                    // formatNumber.
                    binding.tvTreatPoints.text =
                        formatNumber(getPointsBalance(it).toString())

                    // Color.parseColor throws on a malformed string. The catch then skips the
                    // remaining colour lines and the background image, but the texts already set
                    // stay in place.
                    binding.tvTreatCategory.setTextColor(Color.parseColor(color.category))
                    binding.tvUpgradeNow.setTextColor(Color.parseColor(color.upgradeNow))
                    binding.tvTreatName.setTextColor(Color.parseColor(color.name))
                    binding.tvTreatPoints.setTextColor(Color.parseColor(color.points))
                    binding.tvPointsLabel.setTextColor(Color.parseColor(color.points))
                    binding.btnRedeemPoints.setBackgroundColor(Color.parseColor(color.redeemPointsButtonBackground))
                    binding.btnRedeemPoints.strokeColor =
                        ColorStateList.valueOf(Color.parseColor(color.redeemPointsButtonBorder))
                    binding.btnRedeemPoints.setTextColor(Color.parseColor(color.redeemPointsButtonColor))
                    binding.btnRedeemPoints.iconTint =
                        ColorStateList.valueOf(Color.parseColor(color.redeemPointsButtonColor))
                    // The same drawable serves as placeholder and error image, so a failed load
                    // looks like the loading state.
                    Glide.with(this).load(card).placeholder(R.drawable.bg_profile_treat)
                        .error(R.drawable.bg_profile_treat).into(binding.ivTreatBackground)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                isTreatCardHidden = true
                binding.eliteCardHolder.isVisible = false
            }

        }


    }

    /**
     * Only the first entry of points is read. A null or empty list gives 0.
     */
    private fun getPointsBalance(response: AirtelTreatResponse): Int {
        var balance = 0
        if (!response.points.isNullOrEmpty()) {
            response.points?.first()?.let {
                balance = it.pointBalance
            }
        }
        return balance
    }

    /**
     * The checks run in order: rapid click, network, nickname error, then email error. Each one
     * returns early without sending a request or showing the loader.
     */
    private fun handleSaveInfo(saveButton: View) {
        if (Utils.isRapidClick()) return

        if (isNetworkUnavailable(requireActivity())) {
            val errorMessage = requireActivity().getString(R.string.connection_check_message)
            showToast(errorMessage)
            return
        }

        val nickName = binding.profileEditForm.tvNickname.text.toString()
        val email = binding.profileEditForm.tvEmail.text.toString()
        // The positions follow the genders array order used in setupGenderSpinner. A position
        // outside 0 to 3 sends a null gender.
        val gender = when (binding.profileEditForm.spGender.selectedItemPosition) {
            0 -> "male"
            1 -> "female"
            2 -> "other"
            3 -> "prefer not to say"
            else -> null
        }
        val dateOfBirth = this.dateOfBirth

        // The text is set in setupNickName and setupEmailField before the watchers are registered.
        // So prefilled values that are never edited have no visible error and pass these checks.
        if (binding.profileEditForm.tvNicknameError.isVisible) {
            TAG.also {
                StringBuilder().append("onSaveBtnClick: ").append(nickName).append(" is not valid.")
            }
            return
        }

        if (binding.profileEditForm.tvEmailError.isVisible) {
            TAG.also {
                StringBuilder().append("onSaveBtnClick: ").append(email)
                    .append(" is not a valid email address.")
            }
            return
        }

        // These stay empty when socialAccount is null. The token is copied only for the "google"
        // provider, and the uid and provider are sent for any account.
        var uid = ""
        var provider = ""
        var googleToken = ""

        socialAccount?.let { account ->
            uid = account.uid
            provider = account.provider
            if (account.provider == "google") {
                googleToken = account.token
            }
        }

        // The token itself is never written to the log
        val loggedToken = if (googleToken.isEmpty()) "" else "***"
        logMessage("onSaveBtnClick: \nnickName = $nickName,\nemail = $email,\n" + "gender = $gender,\ndob = $dateOfBirth,\nsocialNetworkUid = $uid,\nprovider = $provider,\n" + "googleToken = $loggedToken", TAG)
        // The loader shown here is dismissed in onUpdateProfileLoaded, whether the response
        // succeeds or fails.
        showLoader()
        viewModel.updateProfile(
            nickName,
            email = email,
            gender = gender,
            dob = dateOfBirth,
            socialNetworkUid = uid,
            provider = provider,
            googleToken = googleToken
        )
    }

    /**
     * Only dismisses the loader and lets shouldProceedToSuccess handle a failure. A successful
     * response changes nothing here.
     */
    private fun validateSocialAccount(response: LiveDataModel) {
        dismissLoader()
        if (!shouldProceedToSuccess(response)) {
            return
        }
    }

    private fun onUpdateProfileLoaded(response: LiveDataModel) {
        dismissLoader()
        if (!shouldProceedToSuccess(response)) {
            return
        }

        // Both stored infos are cleared only after a successful response, and before the activity
        // closes; the user info is loaded again with the saved values.
        ApiManager.setUserInfo(null)
        ApiManager.setProfileInfo(null)
        ApiManager.loadUserInfo {}

        // Sets the shared flag on the singleton before the activity closes.
        GlobalVariable.instance.isPostpaidFetched = true

        showToast(getString(R.string.profile_update_success_message))
        // Finishing the activity ends this screen, so the profile is not redrawn here with the new
        // values.
        requireActivity().finish()
    }

    /**
     * formatDate turns "1990-03-05" into "05-March-1990", and splitting on "-" gives day, month
     * name and year. The three parts depend on the month name containing no hyphen.
     */
    private fun setupDateOfBirth() {
        val userInfo = GlobalVariable.instance
        if (userInfo.dateOfBirth.isNotEmpty()) {
            dateOfBirth = userInfo.dateOfBirth
            val date = formatDate(userInfo.dateOfBirth, "yyyy-MM-dd", "dd-MMMM-yyyy").split("-")
            binding.profileEditForm.tvDobDay.text = date[0]
            binding.profileEditForm.tvDobMonth.text = date[1]
            binding.profileEditForm.tvDobYear.text = date[2]
        }
        binding.profileEditForm.tvDobDay.setOnClickListener { onDateOfBirthClick(it) }
        binding.profileEditForm.tvDobMonth.setOnClickListener { onDateOfBirthClick(it) }
        binding.profileEditForm.tvDobYear.setOnClickListener { onDateOfBirthClick(it) }
    }

    /**
     * All three date views open the same picker. A picked date replaces dateOfBirth, which is what
     * save sends, and updates the three labels the same way as setupDateOfBirth.
     */
    private fun onDateOfBirthClick(view: View) {
        when (view.id) {
            R.id.tv_dob_day, R.id.tv_dob_month, R.id.tv_dob_year -> {
                val datePicker = DatePickerFragment()
                datePicker.show(childFragmentManager, "datePicker")
                datePicker.setOnDateSelectedListener { pickedDate: String ->
                    dateOfBirth = pickedDate
                    val date = formatDate(pickedDate, "yyyy-MM-dd", "dd-MMMM-yyyy").split("-")
                    binding.profileEditForm.tvDobDay.text = date[0]
                    binding.profileEditForm.tvDobMonth.text = date[1]
                    binding.profileEditForm.tvDobYear.text = date[2]
                }
            }
        }
    }

    /**
     * Sets the static offersTag, then opens DashboardActivity with page extras. It differs from
     * onRedeemPointsClick only in the INNER_PAGE value.
     */
    private fun onEliteOffersClick(view: View) {
        OffersFragment.offersTag = "Plans_&_Offers"
        val activity = requireActivity()
        val bundle = Bundle()
        bundle.putString("PAGE_NAME", "PAGE_OFFERS")
        bundle.putString("INNER_PAGE", "INNER_PAGE_ELITE_OFFERS")
        activity.startActivityWithBundle(DashboardActivity::class.java, bundle, true)
    }

    private fun onRedeemPointsClick(view: View) {
        OffersFragment.offersTag = "Plans_&_Offers"
        val activity = requireActivity()
        val bundle = Bundle()
        bundle.putString("PAGE_NAME", "PAGE_OFFERS")
        bundle.putString("INNER_PAGE", "INNER_PAGE_REDEEM_POINTS")
        activity.startActivityWithBundle(DashboardActivity::class.java, bundle, true)
    }

    /**
     * Posts true to the shared view model. The observer registered in setupObserver then calls
     * toggleProfileEdit.
     */
    private fun onEditClick(view: View) {
        profileViewModel.enableProfileEdit(true)
    }

    private fun onEditCancelClick(view: View) {
        profileViewModel.enableProfileEdit(false)
    }

    private fun setupHeader() {
        binding.tvUpgradeNow.setOnClickListener { onEliteOffersClick(it) }

        val userInfo = GlobalVariable.instance
        // With an empty URL no load is started, and the layout's own image stays.
        if (userInfo.avatarUrl.isNotEmpty()) {
            Glide.with(this).load(userInfo.avatarUrl).placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder).into(binding.ivAvatar)
        }
        binding.tvTreatName.text = userInfo.nickName
        binding.btnRedeemPoints.setOnClickListener { onRedeemPointsClick(it) }
    }

    private fun setupEmailField() {
        // The email comes from ApiManager.userInfo, the same source as the summary row. A missing
        // user info gives an empty field.
        binding.profileEditForm.tvEmail.setText(ApiManager.userInfo?.email.orEmpty())
        watchEmailChange()
    }

    private fun setupNickName() {
        binding.profileEditForm.tvNickname.setText(GlobalVariable.instance.nickName)
        // Replaces any existing filters with a single length limit equal to maxNameLength.
        binding.profileEditForm.tvNickname.filters = arrayOf(InputFilter.LengthFilter(maxNameLength))
        watchNameChange()
    }

    private fun setupExtras() {
    }

    private fun setupProfileCompletion() {
        val userInfo = GlobalVariable.instance
        // This is an exact comparison. A value such as 75.6 shows the card with progress 75,
        // because toInt truncates.
        if (userInfo.profileCompletion == 100.0) {
            binding.cvCompleteProfileHolder.isGone = true
            return
        }
        binding.cvCompleteProfileHolder.isVisible = true
        binding.tvCompletionMessage.text = userInfo.completionMessage
        binding.pbProfileCompletion.progress = userInfo.profileCompletion.toInt()
    }

    private fun setupFormButtons() {
        binding.profileEditForm.btnSave.setOnClickListener { handleSaveInfo(it) }
        setupGenderSpinner(binding.profileEditForm.spGender, requireContext(), R.array.genders)
        binding.profileEditForm.btnCancel.setOnClickListener { onEditCancelClick(it) }
    }

    /**
     * The section title opens edit mode only when the user info is not initialized. Otherwise its
     * end drawable is removed and no click listener is set.
     */
    private fun setupSummaryFields() {
        val userInfo = GlobalVariable.instance
        if (userInfo.isInitialized) {
            binding.tvCardSectionTitle.setEndDrawable(null)
        } else {
            binding.tvCardSectionTitle.setOnClickListener { onEditClick(it) }
        }
        binding.rowName.tvTitle.text = getString(R.string.name)
        binding.rowName.tvValue.text = userInfo.nickName
        binding.rowDob.tvTitle.text = getString(R.string.birthday)
        if (userInfo.dateOfBirth.isEmpty()) {
            binding.rowDob.tvValue.text = getString(R.string.not_set_yet)
        } else {
            // Shows the stored date as, for example, "March 05, 1990".
            val displayDate = formatDate(userInfo.dateOfBirth, "yyyy-MM-dd", "MMMM dd, yyyy")
            binding.rowDob.tvValue.text = displayDate
        }
        binding.rowGender.tvTitle.text = getString(R.string.gender)
        if (userInfo.gender.isEmpty()) {
            binding.rowGender.tvValue.text = getString(R.string.not_set_yet)
        } else {
            val genderNames = resources.getStringArray(R.array.genders)
            // Uses the same index order as setupGenderSpinner, so the summary and the spinner show
            // the same array entry for a stored value.
            val genderText: String = when (userInfo.gender) {
                "male" -> {
                    genderNames[0]
                }
                "female" -> {
                    genderNames[1]
                }
                "other" -> {
                    genderNames[2]
                }
                "prefer not to say" -> {
                    genderNames[3]
                }
                else -> {
                    genderNames[4]
                }
            }
            binding.rowGender.tvValue.text = genderText
        }
        binding.rowEmail.tvTitle.text = getString(R.string.email)
        // the user's email (GlobalVariable.email holds the referral text)
        val email = ApiManager.userInfo?.email.orEmpty()
        if (email.isEmpty()) {
            binding.rowEmail.tvValue.text = getString(R.string.not_set_yet)
        } else
            binding.rowEmail.tvValue.text = email
    }

    /**
     * Summary cards show only outside edit mode. The points card also needs isTreatCardHidden to
     * be false, and the completion holder ends up from the last assignment: hidden while editing
     * or at exactly 100.
     */
    private fun toggleProfileEdit(showEdit: Boolean) {
        binding.cvProfileInfo.isVisible = showEdit.not()
        binding.eliteCardHolder.isVisible = showEdit.not() && !isTreatCardHidden
        binding.cvCompleteProfileHolder.isVisible = showEdit.not()
        binding.cvProfileEdit.isVisible = showEdit
        binding.cvCompleteProfileHolder.isVisible =
            showEdit.not() && !(GlobalVariable.instance.profileCompletion == 100.0)
    }

    override fun createBinding(): ProfileBinding {
        // Inflated with no parent and not attached, so the base class decides where the root view
        // goes.
        return ProfileBinding.inflate(layoutInflater, null, false)
    }
}
