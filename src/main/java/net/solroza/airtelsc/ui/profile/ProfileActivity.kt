/*
 * Shows the account management screen: an avatar and user details read from GlobalVariable, plus a
 * three-tab pager of accounts, profile and settings fragments. Lifecycle hooks from the base
 * activity read the starting tab from the intent, build the views and subscribe to the view
 * model's profile update result. A picked or captured image goes from the activity result
 * launchers to uploadProfileImage, which shows a loader and calls the view model. The observer
 * then hides the loader, reloads user info and closes the screen. Camera and gallery launches that
 * wait on a permission are resumed from onRequestPermissionsResult, using the choice held in
 * imageSource.
 */
package net.solroza.airtelsc.ui.profile

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import net.solroza.airtelsc.utils.StartActivityForResultContract
import net.solroza.airtelsc.databinding.ActivityProfileBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.TabPagerAdapter
import net.solroza.airtelsc.networking.utils.setUserInfo
import net.solroza.airtelsc.extension.formatPhoneNumber
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isNetworkUnavailable
import net.solroza.airtelsc.extension.toLocalizedDigits
import net.solroza.airtelsc.extension.unregisterEventBus
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.profile.fragment.ProfileFragment
import net.solroza.airtelsc.ui.profile.fragment.SettingsFragment
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.AccountsFragment
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class ProfileActivity :
    CoreBaseWithBackActivity<ProfileViewModel, ActivityProfileBinding>() {

    companion object {}

    lateinit var adapter: TabPagerAdapter

    var imageSource: String? = null
    private var initialTab = 0
    var name = ""
    var imageExtension = ""
    private val defaultSource = "default"

    var activityContext: Context = this

    /**
     * Runs for each profile update result. It returns early, leaving the screen open, when
     * shouldProceedToSuccess rejects the result. Otherwise it clears the cached user info before
     * reloading it, so later readers do not see stale data, then confirms and finishes.
     */
    private val updateProfileObserver = Observer<LiveDataModel> {
        dismissLoader()
        if (!shouldProceedToSuccess(it)) return@Observer

        ApiManager.setUserInfo(null)
        ApiManager.loadUserInfo {}

        GlobalVariable.isPostpaid = true

        showToast(getString(R.string.profile_update_success_message))
        finish()
    }

    /**
     * A getter, so each read builds a new list. Entries are matched to tabs by position and must
     * follow the order the fragments are added in setupViewPager.
     */
    private val tabTitles
        get() = mutableListOf(
            R.string.accounts,
            R.string.profile,
            R.string.settings
        )

    override fun inflateBinding() = ActivityProfileBinding.inflate(layoutInflater)

    /**
     * setupViewPager reads initialTab, so the selected tab follows the intent only if initData has
     * already run.
     */
    override fun initViews() {
        loadAvatar()
        setupImagePicker()
        bindUserInfo()
        setupEditButton()

        setupViewPager()
    }

    override fun initObservers() {
        viewModel.updateProfileLiveData.observe(this, updateProfileObserver)
    }

    override fun getPageBackgroundColor() = getColorCompat(R.color.page_bg_purple_light)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.account_management)
    }

    override fun initData() {
        // A missing extras bundle or missing key both give tab 0, the accounts tab.
        initialTab = intent.extras?.getInt("tab_index") ?: 0
    }

    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.PROFILE)
    }


    private fun loadAvatar() {
        // The image is loaded from GlobalVariable.deviceId. When that is empty, nothing is loaded
        // and the layout's own image stays; otherwise the placeholder shows while loading and on
        // failure.
        if (GlobalVariable.deviceId.isNotEmpty()) {
            Glide.with(this)
                .load(GlobalVariable.deviceId)
                .error(R.drawable.avatar_placeholder)
                .placeholder(R.drawable.avatar_placeholder)
                .into(binding.ivAvatar)
        }
    }

    private fun setupImagePicker() {
        // When isInitialized is true, the edit icon is hidden and no click listener is set, so the
        // avatar cannot start an upload.
        if (GlobalVariable.isInitialized) {
            binding.ivEditAvatar.visibility = View.GONE
        } else {
            binding.ivAvatar.setOnClickListener {
                onUploadClick(it)
            }
        }
    }

    private fun bindUserInfo() {
        binding.tvName.text = GlobalVariable.imei
        // If formatting yields null, the number field is set to an empty string rather than left
        // unchanged.
        binding.tvNumber.text = GlobalVariable.pin.formatPhoneNumber()?.toLocalizedDigits() ?: ""
    }

    private fun setupViewPager() {
        adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(AccountsFragment.newInstance())
        adapter.addFragment(ProfileFragment.create())
        adapter.addFragment(SettingsFragment.newInstance())


        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val titles = tabTitles
        for (i in 0..binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.setText(getString(titles[i]))
        }

        // Out-of-range values are left to the ViewPager to handle; the default 0 opens the
        // accounts tab.
        binding.viewPager.currentItem = initialTab
        binding.progressView.progress = GlobalVariable.maxAmount.toInt()
    }

    private fun setupEditButton() {
        // Only visibility is changed here; the click listener below is attached in both cases.
        if (GlobalVariable.isInitialized) binding.btnEditProfile.visibility = View.GONE
        binding.btnEditProfile.setOnClickListener {
            viewModel.enableProfileEdit(true)
            // Index 1 is the ProfileFragment, by the order the fragments were added.
            binding.viewPager.currentItem = 1
        }
    }

    /**
     * Both launchers are created as property initializers, so registration happens while the
     * activity is constructed, before it starts, as the Activity Result API requires. Cancelled or
     * failed results are ignored.
     */
    val galleryLauncher =
        registerForActivityResult(StartActivityForResultContract()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                handleGalleryResult(result.data)
            }
        }

    val cameraLauncher =
        registerForActivityResult(StartActivityForResultContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleCameraResult(result.data)
            }
        }

    /**
     * Builds a data URI, for example extension "png" gives "data:image/png;base64,<payload>".
     * Encoding happens before the connectivity check, so an offline attempt still encodes the
     * bitmap. The loader shown here is dismissed by updateProfileObserver.
     */
    fun uploadProfileImage(bitmap: Bitmap?, uploadImageExtension: String) {
        val imageData = StringBuilder().apply {
            append("data:image/")
            append(uploadImageExtension)
            append(";base64,")
            append(Utils.encodeBitmapToBase64(bitmap))
        }.toString()

        if (isNetworkUnavailable(this@ProfileActivity)) {
            showToast(getString(R.string.connection_check_message))
            return
        }

        showLoader()
        viewModel.updateProfile(encodeBase64ImageValue = imageData, imageName = defaultSource)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the activity is unsubscribed while it is still
        // valid.
        unregisterEventBus(this)
        super.onDestroy()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // Only the first grant result is checked. imageSource must equal one of the two exact
            // strings below; any other value, including null, launches nothing.
            if (requestCode == 123 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (imageSource == "From Camera") {
                    launchCamera()
                } else if (imageSource == "From gallery") {
                    launchGallery()
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while launching is logged and reported with a generic toast
            // instead of crashing the activity.
            Log.e("ProfileActivity", "Unable to launch image source", e)
            showToast(getString(R.string.something_went_wrong))
        }
    }
}
