/*
 * Shows onboarding slides taken from the app navigation settings, or sends the user to the
 * dashboard when there are none or the response cannot be read. initListeners asks the view model
 * to load the settings, and the observer registered in initViews passes each result to
 * handleNavigationResponse. setupIllustrations keeps only the splash-screen entries, sorts them by
 * order and adds one IllustrationFragment per entry to the adapter created in initObservers. Page
 * changes then update the button visibility and the header text from the same sorted list, so
 * pager positions and list indices line up.
 */
package net.solroza.airtelsc.ui.onboarding_splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import net.solroza.airtelsc.databinding.OnboardingSplashBinding
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.setTextAnimation
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.ui.revamp2024.IllustrationFragment
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language

@SuppressLint("CustomSplashScreen")
class OnboardingSplashActivity : CoreBaseActivity<OnboardingSplashViewModel, OnboardingSplashBinding>() {

    lateinit var adapter: OnboardingSplashAdapter
    /**
     * Stays null until a response with at least one illustration arrives; after that it holds the
     * filtered, sorted entries whose indices match pager positions.
     */
    var illustrations: List<AppNavigationSettingsResponseModel.Illustrations>? = null
    /**
     * Only illustrations whose nav_type equals this value become slides.
     */
    private val navType = "splash_screen"

    private val navigationObserver = Observer<LiveDataModel> { model ->
        handleNavigationResponse(model)
    }

    override fun initViews() {
        viewModel.appNavigationSettingsLiveData.observe(
            this@OnboardingSplashActivity,
            navigationObserver
        )
    }

    override fun initObservers() {
        // setupIllustrations adds fragments to this adapter, so it must exist before a navigation
        // response is handled.
        adapter = OnboardingSplashAdapter(this)

        binding.btnSkip.setOnClickListener {
            navigateTo(DashboardActivity::class.java, finish = true)
        }

        binding.btnNext.setOnClickListener {
            val viewPager = binding.viewPager
            // With 3 slides, pressing Next on the last one gives currentItem 2 and nextItem 3,
            // which equals the size. While illustrations is null, size is null and the check is
            // false.
            val nextItem = viewPager.currentItem + 1
            viewPager.setCurrentItem(nextItem)
            // Moving past the last slide finishes the onboarding
            if (nextItem == illustrations?.size) {
                navigateTo(
                    DashboardActivity::class.java,
                    finish = true
                )
            }
        }

        binding.btnPrevious.setOnClickListener {
            val viewPager = binding.viewPager
            viewPager.setCurrentItem(viewPager.currentItem - 1)
        }

        // Each page change recomputes the buttons and the header text for the new position.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateNavigationButtons(adapter)
                updateSlideText(position)
            }

        })

        binding.btnDone.setOnClickListener {
            navigateTo(DashboardActivity::class.java, finish = true)
        }
    }

    private fun updateSlideText(position: Int) {
        // Any language other than English falls through to the Bn fields.
        val isEnglish = GlobalVariable.instance.language == Language.EN.languageString

        illustrations?.let {
            if (isEnglish) {
                // position indexes the sorted list, which holds the same order in which the
                // fragments were added to the adapter.
                binding.tvHeader.setTextAnimation(it[position].headerEn.orEmpty())
                binding.tvSubHeader.setTextAnimation(it[position].subheaderEn.orEmpty())
            } else {
                binding.tvHeader.setTextAnimation(it[position].headerBn.orEmpty())
                binding.tvSubHeader.setTextAnimation(it[position].subheaderBn.orEmpty())
            }
        }

    }

    private fun handleNavigationResponse(model: LiveDataModel) {
        // A failed result is ignored, so the screen stays as it is.
        if (model.success) {
            try {
                // A response of another type throws here; the catch below sends the user to the
                // dashboard.
                val responseModel = model.response as AppNavigationSettingsResponseModel?
                if (responseModel != null) {
                    setupIllustrations(responseModel)
                } else {
                    navigateTo(
                        DashboardActivity::class.java,
                        finish = true
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                navigateTo(DashboardActivity::class.java, finish = true)
            }
        }
    }

    private fun setupIllustrations(responseModel: AppNavigationSettingsResponseModel) {
        val illustrationsList = responseModel.illustrations
        // A null or empty list goes straight to the dashboard.
        if (!illustrationsList.isNullOrEmpty()) {
            val filteredIllustrations = illustrationsList.filter { illustration ->
                illustration.nav_type == navType
            }
            illustrations = filteredIllustrations
            // Kotlin's sort is stable. For orders 2, 1, 1, the two entries with order 1 keep their
            // response order and come first.
            illustrations =
                filteredIllustrations.sortedWith(compareBy { illustration ->
                    illustration.order
                })

            illustrations?.forEach { illustration ->
                val fragment = IllustrationFragment().apply {
                    val args = Bundle()
                    // Each fragment receives its own illustration under this key.
                    args.putParcelable("KEY_ILLUSTRATION", illustration)
                    this.arguments = args
                }
                adapter.addFragment(fragment)
            }
            binding.viewPager.adapter = adapter

            val tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position -> }
            tabLayoutMediator.attach()
        } else {
            navigateTo(DashboardActivity::class.java, finish = true)
        }
    }

    private fun updateNavigationButtons(pagerAdapter: OnboardingSplashAdapter) {
        // One-based position. With 4 slides, currentItem 3 gives 4, which equals itemCount, so
        // Done shows and Skip and Next hide. currentItem 0 gives 1, which hides Previous.
        val currentPosition = binding.viewPager.currentItem + 1
        val itemCount = pagerAdapter.itemCount

        // INVISIBLE keeps the button's layout space, so the other buttons do not shift.
        binding.btnPrevious.visibility = if (currentPosition == 1) View.INVISIBLE else View.VISIBLE

        if (currentPosition == itemCount) {
            binding.btnDone.visibility = View.VISIBLE
            binding.btnSkip.visibility = View.INVISIBLE
            binding.btnNext.visibility = View.INVISIBLE
        } else {
            binding.btnDone.visibility = View.INVISIBLE
            binding.btnSkip.visibility = View.VISIBLE
            binding.btnNext.visibility = View.VISIBLE
        }
    }

    override fun inflateBinding(): OnboardingSplashBinding {
        return OnboardingSplashBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        super.initListeners()
        // The view model may set the result at once from ApiManager or post it later from the
        // network callback. Either way it reaches the observer registered in initViews.
        viewModel.loadAppNavigationSettingsData()
    }

}
