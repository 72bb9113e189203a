/*
 * Shows the result screen after a pack purchase, filled from a PageData parcelable in the
 * launching intent, or a processing state when that extra is absent. initData reads the page data
 * once and then picks a single follow-up: hand off to ActionHandler when a next action exists,
 * offer a game web view (opened automatically after five seconds) when both a game URL and a won
 * bonus are present, or else show a return-home button. It also loads the stored favourite set for
 * the pack's type, and the favourite toggle writes that set back under the same type. The
 * countdown is cancelled when the game opens and when the activity is destroyed.
 */
package net.solroza.airtelsc.ui.dashboard.offer.offer_success

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ActivitySuccessPageBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.shareReferral
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.gamification_webview.GamificationWebViewActivity
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import purchase.ActionHandler
import purchase.PageData

class SuccessPageActivity :
    CoreBaseWithBackActivity<EmptyViewModel, ActivitySuccessPageBinding>() {

    /**
     * Mirrors whether itemId is in savedItems; the toggle listener flips the flag and the icon's
     * selected state together.
     */
    private var isSelected: Boolean = false
    /**
     * Selects which favourite set is read and written: 1 internet, 2 minute, 3 bundle, 4
     * entertainment; any other value hides the favourite icon and nothing is persisted.
     */
    private var packType: Int? = 0
    private var itemId: String? = ""
    /**
     * Working copy of the stored favourites, made with toMutableSet, so edits reach
     * PreferenceManager only through the setter calls in bindSaveToggle.
     */
    private var savedItems: MutableSet<String>? = mutableSetOf()
    private var countdownTimer: CountDownTimer? = null
    /**
     * These three values are filled in initData before the countdown can start and are passed as
     * extras to the game web view.
     */
    private var urlToLoad: String = ""
    private var wonBonus: String = ""
    private var loseBonus: String? = ""

    companion object {
        /**
         * With the 1000 ms tick interval used below, onTick does nothing and only onFinish
         * matters.
         */
        private const val AUTO_REDIRECT_DELAY_MS = 5000L
    }

    override fun inflateBinding() = ActivitySuccessPageBinding.inflate(layoutInflater)

    override fun initObservers() {
        applyTextStyles()
        Glide.with(this)
            .load(R.drawable.img_success)
            .into(binding.ivSuccess)
        binding.buttonCheckBalance.setOnClickListener { returnHome() }
        bindSaveToggle()
    }

    /**
     * Notifies ApiManager, opens the dashboard and finishes this screen, so back navigation does
     * not return to the success page.
     */
    override fun onBackNavigated() {
        ApiManager.onReturnToDashboard()
        openActivity(DashboardActivity::class.java, null, true)
        finish()
    }

    override fun initTitleView(titleTextView: TextView) {
        val title = intent?.getStringExtra("PAGE_TITLE")
            ?: getString(R.string.confirm_purchase_success)
        titleTextView.text = title
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Without PAGE_DATA the method returns early, leaving itemId empty, packType 0 and
        // savedItems as the initial empty set.
        if (!intent.hasExtra("PAGE_DATA")) {
            showProcessingState()
            return
        }

        // The typed getParcelable overload is only available from API 33
        val pageData: PageData? = intent?.extras?.let { extras ->
            val parcelable: Parcelable? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable("PAGE_DATA", PageData::class.java)
                } else {
                    // The safe cast yields null when the stored parcelable is a different type,
                    // and the catch below also yields null, so every later read falls back to
                    // defaults.
                    extras.getParcelable<Parcelable>("PAGE_DATA") as? PageData
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            parcelable as PageData?
        }
        val title = pageData?.title ?: getString(R.string.your_purchase_is_successful)
        val engagementMessage: CharSequence = pageData?.engagementMessage.orEmpty()
        val packTitle = pageData?.packTitle.orEmpty()
        urlToLoad = pageData?.gameUrl.orEmpty()
        wonBonus = pageData?.wonBonus.orEmpty()
        loseBonus = pageData?.loseBonus.orEmpty()

        // Order matters: nextAction wins over the game offer. For example, a game URL with an
        // empty wonBonus goes to the return-home branch instead of starting the countdown.
        if (pageData?.nextAction != null) {
            ActionHandler.handle(this, pageData.nextAction)
        } else if (urlToLoad.isNotEmpty() && wonBonus.isNotEmpty()) {
            startAutoRedirectCountdown()
            // wonBonus is formatted into the button label, so the label and the bonus passed to
            // the web view always match.
            binding.buttonEngagementOrPlayGame.text = getString(R.string.play_and_win_btn_text, wonBonus)
            binding.buttonEngagementOrPlayGame.visibility = View.VISIBLE
            binding.buttonEngagementOrPlayGame.setOnClickListener {
                // Ignores taps that come too quickly after a previous one, so the game is not
                // opened twice.
                if (Utils.isRapidClick()) return@setOnClickListener
                openGamificationWebView()
            }
        } else {
            showReturnHomeButton()
        }

        itemId = pageData?.packId.orEmpty()
        packType = pageData?.packType

        binding.tvPurchaseStatus.text = title
        binding.layoutPackDetails.tvPackTitle.text = packTitle

        val usedForAmount = pageData?.purchasedUsing
        // A null purchasedUsing hides the whole payment row; an empty string still shows it with
        // no value.
        if (usedForAmount != null) {
            binding.groupPurchaseUsing.visibility = View.VISIBLE
            binding.tvPurchaseUsingValue.text = usedForAmount
        } else {
            binding.groupPurchaseUsing.visibility = View.GONE
        }

        binding.layoutPackDetails.tvPackPrice.text = pageData?.packPrice.orEmpty()

        if (engagementMessage.isNotEmpty()) {
            binding.layoutPackDetails.tvPackMessage.text = engagementMessage
            binding.layoutPackDetails.tvPackMessage.visibility = View.VISIBLE
        } else {
            binding.layoutPackDetails.tvPackMessage.visibility = View.GONE
        }

        // Each known type replaces savedItems with a fresh copy from preferences; the else branch
        // keeps the current set and hides the icon.
        savedItems = when (packType) {
            1 -> PreferenceManager.getFavInternetPacks().toMutableSet()
            2 -> PreferenceManager.getFavMinutePacks().toMutableSet()
            3 -> PreferenceManager.getFavBundlePacks().toMutableSet()
            4 -> PreferenceManager.getFavEntertainmentPacks().toMutableSet()
            else -> {
                binding.layoutPackDetails.ivFavorite.visibility = View.GONE
                savedItems
            }
        }

        // The recommend link is only made visible and clickable when a link is present; otherwise
        // its layout visibility is left unchanged.
        if (pageData?.recommendLink != null) {
            binding.layoutPackDetails.tvRecommend.visibility = View.VISIBLE
            binding.layoutPackDetails.tvRecommend.setOnClickListener {
                if (Utils.isRapidClick()) return@setOnClickListener
                shareReferral(this, pageData.recommendText.orEmpty(), pageData.recommendLink)
            }
        }

        // itemId is never null here because orEmpty was applied, so it is true only when the
        // loaded set is non-empty and contains the pack id.
        isSelected = savedItems.isNullOrEmpty().not() && savedItems!!.contains(itemId!!)
        binding.layoutPackDetails.ivFavorite.isSelected = isSelected
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from opening the game after this activity is gone.
        cancelAutoRedirectCountdown()
    }

    private fun applyTextStyles() {
        binding.tvChosenPackTitle.setTypefaceStyle(700)
        binding.tvPurchasedUsingTitle.setTypefaceStyle(700)
        binding.tvPurchaseUsingValue.setTypefaceStyle(700)
        binding.tvCongratulations.setTypefaceStyle(700)
        binding.layoutPackDetails.tvPackTitle.setTypefaceStyle(700)
        binding.layoutPackDetails.tvPackPrice.setTypefaceStyle(600)
        binding.buttonCheckBalance.setTypefaceStyle(600)
        binding.buttonEngagementOrPlayGame.setTypefaceStyle(600)
    }

    private fun bindSaveToggle() {
        binding.layoutPackDetails.ivFavorite.setOnClickListener {
            try {
                // Removal path: the pack id is removed and the set is saved under packType; a
                // failure is only printed, and the icon is unselected regardless.
                if (isSelected) {
                    try {
                        savedItems!!.remove(itemId)
                        when (packType) {
                            1 -> PreferenceManager.setFavInternetPacks(savedItems!!)
                            2 -> PreferenceManager.setFavMinutePacks(savedItems!!)
                            3 -> PreferenceManager.setFavBundlePacks(savedItems!!)
                            4 -> PreferenceManager.setFavEntertainmentPacks(savedItems!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    isSelected = false
                    binding.layoutPackDetails.ivFavorite.isSelected = false

                } else {
                    try {
                        if (savedItems == null) {
                            savedItems = mutableSetOf()
                            savedItems!!.add(itemId!!)
                            when (packType) {
                                1 -> PreferenceManager.setFavInternetPacks(savedItems!!)
                                2 -> PreferenceManager.setFavMinutePacks(savedItems!!)
                                3 -> PreferenceManager.setFavBundlePacks(savedItems!!)
                                4 -> PreferenceManager.setFavEntertainmentPacks(savedItems!!)
                            }
                        } else {
                            // Adds the id and saves the set; in this branch the selected state
                            // changes only if no exception was thrown before it.
                            savedItems!!.add(itemId!!)
                            when (packType) {
                                1 -> PreferenceManager.setFavInternetPacks(savedItems!!)
                                2 -> PreferenceManager.setFavMinutePacks(savedItems!!)
                                3 -> PreferenceManager.setFavBundlePacks(savedItems!!)
                                4 -> PreferenceManager.setFavEntertainmentPacks(savedItems!!)
                            }
                        }

                        isSelected = true
                        binding.layoutPackDetails.ivFavorite.isSelected = true
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the pack details and payment rows and shows the processing message with the home
     * button.
     */
    private fun showProcessingState() {
        binding.groupViewPackData.visibility = View.GONE
        binding.groupPurchaseUsing.visibility = View.GONE
        binding.tvPurchaseStatus.text = getString(R.string.your_purchase_request_is_being_processed)
        showReturnHomeButton()
    }

    // Opens the game automatically once the countdown runs out
    private fun startAutoRedirectCountdown() {
        cancelAutoRedirectCountdown()
        // onFinish runs once after five seconds unless cancelAutoRedirectCountdown is called
        // first.
        countdownTimer = object : CountDownTimer(AUTO_REDIRECT_DELAY_MS, 1000L) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() = openGamificationWebView()
        }
        countdownTimer?.start()
    }

    private fun cancelAutoRedirectCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    private fun showReturnHomeButton() {
        // The home action reuses the engagement button, replacing any earlier click listener, and
        // hides the check-balance button and the engagement message.
        binding.buttonCheckBalance.visibility = View.GONE
        binding.tvEngagementMessage.visibility = View.GONE
        binding.buttonEngagementOrPlayGame.visibility = View.VISIBLE
        binding.buttonEngagementOrPlayGame.text = getString(R.string.text_return_to_home)
        binding.buttonEngagementOrPlayGame.setOnClickListener { returnHome() }
    }

    private fun openGamificationWebView() {
        // Cancelling first means a manual tap and the timer's onFinish cannot both open the game
        // from one countdown.
        cancelAutoRedirectCountdown()
        val bundle = Bundle().apply {
            putString("ARG_URL_TO_LOAD", urlToLoad)
            putString("key_won_bonus", wonBonus)
            // loseBonus is already orEmpty-normalised in initData, so an empty string is passed
            // when the page data lacked it.
            putString("key_lose_bonus", loseBonus)
        }
        openActivity(GamificationWebViewActivity::class.java, bundle)
    }

    /**
     * Returning home follows the same path as back navigation, including the ApiManager
     * notification.
     */
    private fun returnHome() {
        onBackNavigated()
    }
}
