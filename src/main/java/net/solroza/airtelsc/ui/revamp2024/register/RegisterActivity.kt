/*
 * Collects a display name and terms agreement to complete registration, optionally prefilled from
 * a social account profile passed in the intent. initData reads that profile. initObservers wires
 * the name field, checkbox and submit button, and prefills the name and a base64 profile image.
 * initViews subscribes to two view-model streams. Submitting sends the name, image and social
 * fields to updateProfile; a valid result resets cached data and requests user info, whose valid
 * result submits any stored referral number and opens the dashboard with the back stack cleared.
 */
package net.solroza.airtelsc.ui.revamp2024.register

import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityRegisterBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.networking.utils.clearCachedData
import net.solroza.airtelsc.networking.utils.submitReferral
import net.solroza.airtelsc.core.isValidResponse
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.extension.buildClickableSpan
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isNetworkUnavailable
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.loadBitmapFromUrl
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.revamp2024.SocialAccountInfo
import net.solroza.airtelsc.ui.terms_n_conditions.TermsNConditionsActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

class RegisterActivity : CoreBaseActivity<RegisterNewVM, ActivityRegisterBinding>() {

    companion object

    /**
     * Set from the intent in initData. It is null when no social profile was passed, and then
     * every social field below stays an empty string.
     */
    var socialProfile: SocialAccountInfo? = null

    /**
     * Filled only when the social profile image loads and encodes; otherwise it goes to
     * updateProfile as an empty string, as does imageType.
     */
    private var imageData = ""
    private var imageType = ""
    private val profileSource = "default"

    private var socialId = ""
    private var socialProvider = ""
    private var socialToken = ""
    private var socialEmail = ""

    override fun inflateBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // API 33 (TIRAMISU) and up use the typed getParcelableExtra overload; older versions use
        // the untyped one with a safe cast, giving null for a missing or differently typed extra.
        socialProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("EXTRA_SOCIAL_PROFILE", SocialAccountInfo::class.java)
        } else {
            intent?.getParcelableExtra("EXTRA_SOCIAL_PROFILE") as? SocialAccountInfo // For older versions
        }
    }

    override fun initViews() {
        with(viewModel) {
            // Both observers follow this activity's lifecycle: updateProfileObserver handles the
            // first response of the submit chain and userInfoObserver the second.
            updateProfileLiveData.observe(this@RegisterActivity, updateProfileObserver)
            userInfoLiveData.observe(this@RegisterActivity, userInfoObserver)
        }

    }

    override fun initObservers() {
        // LinkMovementMethod lets the clickable span set in showAgreeTermsAndConditionsText
        // respond to taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()

        binding.nameInput.setTextChangeCallback {
            updateSubmitButtonState()
        }
        binding.termsCheckBox.setOnCheckedChangeListener { _, _ ->
            updateSubmitButtonState()
        }

        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }

        showAgreeTermsAndConditionsText()

        // Set the user input
        if (socialProfile != null) {
            val name = socialProfile!!.name
            // Names over 14 characters are cut to the first 14 so the prefilled value can still
            // pass isValidName, e.g. "Johnathan Smithson" becomes "Johnathan Smit".
            if (name.length > 14) {
                try {
                    val truncatedString = name.substring(0, 14)
                    binding.nameInput.setText(truncatedString)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.nameInput.setText(name)
            }
            socialId = socialProfile!!.socialId
            socialProvider = socialProfile!!.socialProvider
            // The token is kept only for the "google" provider; any other provider sends an empty
            // token.
            socialToken = if (socialProfile!!.socialProvider == "google") {
                socialProfile!!.socialToken
            } else ""
            socialEmail = socialProfile!!.socialEmail
            val profileImageUrl = socialProfile!!.profileImageUrl
            // imageData is set only if onSuccess runs and scaling and encoding succeed; otherwise
            // the request carries no image.
            loadBitmapFromUrl(profileImageUrl, onSuccess = { bitmap ->
                try {
                    val scaledImage = Utils.scaleBitmap(this, bitmap)
                    imageType = "jpg"
                    // Builds a data URI such as "data:image/jpg;base64," followed by the encoded
                    // scaled bitmap.
                    imageData =
                        "data:image/$imageType;base64," + Utils.encodeBitmapToBase64(scaledImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }
        // as the screen opens: no valid name or terms agreed yet (a social profile may have filled the name)
        updateSubmitButtonState()
    }

    private fun updateSubmitButtonState() {
        // Re-evaluated on every name change, every checkbox toggle and once at setup.
        binding.submitButton.isEnabled = isValidName(binding.nameInput.text) &&
                binding.termsCheckBox.isChecked
    }

    private fun isValidName(value: String): Boolean {
        val pattern = "[a-zA-Z0-9\\s]+".toRegex()
        // Accepts 1 to 14 letters, digits or whitespace. "Ann Lee" passes, "Ann-Lee" fails on the
        // hyphen, and an empty field fails on length.
        return value.length in 1..14 && pattern.matches(value)
    }

    private fun onSubmitClick(view: View) {
        // Taps that Utils.isRapidClick reports as rapid are ignored, keeping repeated presses from
        // sending duplicate update requests.
        if (Utils.isRapidClick()) return

        if (isNetworkUnavailable()) {
            this.showToast(getString(R.string.connection_check_message))
            return
        }

        // The loader stays up across both requests and is dismissed either in
        // onUpdateProfileResponse2 on failure or in userInfoObserver.
        showLoader()

        this.viewModel.updateProfile(
            this.binding.nameInput.text,
            this.imageData,
            this.profileSource,
            this.imageType,
            this.socialEmail,
            this.socialId,
            this.socialProvider,
            this.socialToken
        )
    }

    private val updateProfileObserver: Observer<LiveDataModel> =
        Observer { liveDataModel: LiveDataModel -> onUpdateProfileResponse2(liveDataModel) }

    private fun onUpdateProfileResponse2(liveDataModel: LiveDataModel) {
        if (this.isValidResponse(liveDataModel)) {
            logWarning("onUpdateProfileResponse() called: success!", TAG)

            // Cached API data and global state are reset before user info is fetched again, so
            // later screens read the updated profile.
            PreferenceManager.setShowFirstTimeLoginBonus(true)

            ApiManager.clearCachedData()
            GlobalVariable.reset()

            viewModel.fetchUserInfo()

        } else {
            logWarning("onUpdateProfileResponse() called: failed!", TAG)
            dismissLoader()
        }
    }

    private val userInfoObserver = Observer<LiveDataModel> { liveDataModel ->
        dismissLoader()

        // The loader is already dismissed, so an invalid user-info response leaves the user on
        // this screen.
        if (!this.isValidResponse(liveDataModel)) return@Observer

        val referralNumber = PreferenceManager.getReferrerNumberValue()
        // A referral is sent only for a stored, non-empty number; this code does not wait for its
        // result before navigating.
        if (referralNumber != null) {
            if (referralNumber.isNotEmpty()) {
                ApiManager.submitReferral(referralNumber)
            }
        }
        // clearStack together with finish removes this screen, so back does not return to
        // registration.
        launchActivity(DashboardActivity::class.java, clearStack = true)
        finish()
    }

    private fun showAgreeTermsAndConditionsText() {
        // The English UI gets the English sentence; any other language gets the localized string,
        // with the span over its terms phrase. Both spans open TermsNConditionsActivity.
        val spannableText = if (GlobalVariable.language == Language.EN.languageString) {
            buildClickableSpan(
                initialString = "I accept all the Terms and Conditions",
                spanString = "Terms and Conditions",
                textColor = getColorCompat(R.color.redlight)
            ) {
                launchActivity(TermsNConditionsActivity::class.java)
            }

        } else {
            buildClickableSpan(
                initialString = "\u0986\u09ae\u09bf \u09a8\u09bf\u09df\u09ae \u0993 \u09b6\u09b0\u09cd\u09a4\u09be\u09ac\u09b2\u09c0\u09b0 \u09b8\u09be\u09a5\u09c7 \u09b8\u09ae\u09cd\u09ae\u09a4",
                spanString = "\u09a8\u09bf\u09df\u09ae \u0993 \u09b6\u09b0\u09cd\u09a4\u09be\u09ac\u09b2\u09c0\u09b0",
                textColor = getColorCompat(R.color.redlight)
            ) {
                launchActivity(TermsNConditionsActivity::class.java)
            }
        }

        binding.termsText.setText(spannableText)

    }
}
