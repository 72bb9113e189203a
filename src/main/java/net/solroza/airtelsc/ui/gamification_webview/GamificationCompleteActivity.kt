/*
 * Shows the result screen after a game. initData copies the status, both bonus texts and two
 * Base64 banner values from the launching intent into fields. initObservers then picks a title,
 * colour, message and image from the status and sets up the banner. A status of "0" comes from the
 * game web view when the user backs out, while the finish URL supplies the others. The home button
 * and the back key both reset ApiManager and ApiClient state before returning to
 * DashboardActivity, and the back key also reloads user info and a bill first.
 */
package net.solroza.airtelsc.ui.gamification_webview

import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import android.util.Base64
import android.view.View
import net.solroza.airtelsc.networking.ApiClient
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.GamificationCompleteBinding
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.highlightText
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils

class GamificationCompleteActivity : CoreBaseActivity<EmptyViewModel, GamificationCompleteBinding>() {

    /**
     * Empty until initData runs; any value other than "0", "win" or "lose", including empty, only
     * shows an error toast in initObservers.
     */
    private var gameStatus = ""
    private var wonBonus = ""
    private var loseBonus = ""
    private var bannerUrl = ""
    private var bannerLinkUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GamificationCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun inflateBinding(): GamificationCompleteBinding =
        GamificationCompleteBinding.inflate(layoutInflater)

    override fun initObservers() {
        // Reads fields written in initData, so it depends on initData having run first; otherwise
        // every case falls to the else branch.
        when (gameStatus) {
            "0" -> {
                binding.tvTitle.text = getString(R.string.game_failed)
                binding.tvTitle.setTextColor(getColorCompat(this, R.color.red_text))
                binding.tvMessage.text = getString(R.string.game_did_not_complete_message)
                Glide.with(this).load(R.drawable.img_illustrations_general_error)
                    .into(binding.status)
            }
            "win" -> {
                binding.tvTitle.text = getString(R.string.congrats_title)
                binding.tvTitle.setTextColor(getColorCompat(this, R.color.primary_color_text))
                // The bonus text is inserted into the message and also highlighted inside it, so
                // an empty bonus gives a message with nothing marked.
                binding.tvMessage.text = getString(R.string.you_have_won_s, wonBonus)
                    .highlightText(wonBonus)

                Glide.with(this).load(R.drawable.success_animation).into(binding.status)
            }
            "lose" -> {
                binding.tvTitle.text = getString(R.string.nice_try)
                binding.tvTitle.setTextColor(getColorCompat(this, R.color.primary_color_text))
                binding.tvMessage.text = getString(R.string.heres_s_bonus_for_ur_efforts, loseBonus)
                    .highlightText(loseBonus)

                Glide.with(this).load(R.drawable.img_gamification_nice_try).into(binding.status)
            }
            else -> {
                showToast(getString(R.string.something_went_wrong))
            }
        }

        binding.giveMeSC.setOnClickListener {
            onHomeClick(it)
        }

        // Banner image and its link arrive Base64-encoded from the game's finish URL
        if (bannerUrl.isNotEmpty() && bannerLinkUrl.isNotEmpty()) {
            // A malformed Base64 value makes Base64.decode throw IllegalArgumentException, caught
            // below, which leaves the banner with no image and no click handler.
            try {
                val imageUrl = bannerUrl.decodeBase64()
                val urlLink = bannerLinkUrl.decodeBase64()

                Glide.with(this).load(imageUrl).into(binding.ivPromotion)

                binding.ivPromotion.setOnClickListener {
                    onBannerClick(urlLink, it)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Decodes with the DEFAULT flags and reads the bytes as UTF-8; for example "aGk=" gives "hi".
     */
    fun String.decodeBase64(): String {
        val bytes = Base64.decode(this, Base64.DEFAULT)
        return try {
            String(bytes, StandardCharsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }

    fun onBannerClick(bannerLinkUrlDecoded: String, view: View) {
        // Ignores taps that Utils.isRapidClick reports as too quick, so a double tap opens one web
        // view rather than two.
        if(Utils.isRapidClick()) return

        // The decoded link is passed to WebViewActivity under the "WebUrl" key.
        navigateTo(WebViewActivity::class.java, Bundle().apply { putString("WebUrl", bannerLinkUrlDecoded) })
    }

    override fun initData() {
        // These are the capitalised keys GamificationWebViewActivity writes; any missing extra
        // becomes an empty string.
        intent?.let {
            gameStatus = it.getStringExtra("Key_Game_Status") ?: ""
            wonBonus = it.getStringExtra("Key_Won_Bonus") ?: ""
            loseBonus = it.getStringExtra("Key_Lose_Bonus") ?: ""

            bannerUrl = it.getStringExtra("Banner_Url") ?: ""
            bannerLinkUrl = it.getStringExtra("Banner_Link_Url") ?: ""
        }
    }

    fun onHomeClick(view: View) {
        if(Utils.isRapidClick()) return

        // The same reset as in onBackPressed, done before leaving this screen.
        ApiManager.resetApiCallState()
        ApiClient.reset()

        navigateTo(DashboardActivity::class.java, shouldFinish = true)
    }

    override fun onBackPressed() {
        ApiManager.resetApiCallState()
        ApiClient.reset()
        showLoader()
        // Dashboard navigation happens inside the bill callback, so it waits until user info has
        // loaded and then the prepaid or postpaid bill chosen by GlobalVariable.token; the loader
        // is dismissed at the same point.
        ApiManager.loadUserInfo {
            if (GlobalVariable.token == "prepaid") {
                ApiManager.loadPrepaidBill { dismissLoader() ; navigateTo(DashboardActivity::class.java, shouldFinish = true) }
            } else if (GlobalVariable.token == "postpaid") {
                ApiManager.loadPostpaidBill { dismissLoader() ; navigateTo(DashboardActivity::class.java, shouldFinish = true) }
            }
        }
    }

    companion object
}
