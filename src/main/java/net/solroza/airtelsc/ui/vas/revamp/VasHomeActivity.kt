/*
 * Hosts the Vas home screen. A bottom navigation bar swaps ActivatedVasFragment and
 * VasManageFragment in one container, and the search field hands off to VasSearchActivity as soon
 * as it gains focus or is clicked. While the field is unfocused, a main-thread Handler types out
 * hint strings taken from GlobalVariable.voicePacks one character at a time, pauses, then moves to
 * the next hint. searchFocused is the shared switch between the two: gaining focus sets it and
 * stops the typing, and onResume clears it and restarts from the first hint. The "selectedTab"
 * extra read in onCreate decides which tab setupBottomNav shows first.
 */
package net.solroza.airtelsc.ui.vas.revamp

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.databinding.ActivityVasHomeBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.vas.revamp.manage.VasManageFragment
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.VasSubscriptionViewModel
import net.solroza.airtelsc.utils.GlobalVariable

class VasHomeActivity : CoreBaseWithBackActivity<VasSubscriptionViewModel, ActivityVasHomeBinding>() {

    private var querySubmitted = false

    /**
     * Position in hintStrings of the hint being typed; wraps back to 0 after the last one.
     */
    private var hintIndex = 0
    /**
     * Count of leading characters of the current hint on screen, from 0 up to the hint's length;
     * one past that starts the pause.
     */
    private var hintLength = 0
    private val hintStrings = ArrayList<String>()
    private val charDelayMs = 150L
    private val pauseDelayMs = 1000L
    private var searchFocused = false
    /**
     * Owns every hint callback, so removeCallbacksAndMessages(null) on it stops the animation
     * entirely.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var selectedTab: String = ""

    /**
     * Each run shows one more character, 150 ms apart: "Music" appears as "", "M", … "Music" over
     * six runs. At hintLength 6 it waits 1000 ms, blanks the hint, advances the index modulo the
     * list size and starts the next hint. It ends on its own once the field is focused or the list
     * is empty.
     */
    private val hintRotator = object : Runnable {
        override fun run() {
            if (searchFocused || hintStrings.isEmpty()) return
            val full = hintStrings[hintIndex]
            if (hintLength <= full.length) {
                binding.searchView.queryHint = full.substring(0, hintLength)
                hintLength++
                handler.postDelayed(this, charDelayMs)
            } else {
                handler.postDelayed({
                    binding.searchView.queryHint = ""
                    hintIndex = (hintIndex + 1) % hintStrings.size
                    hintLength = 0
                    handler.post(this)
                }, pauseDelayMs)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVasHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.navigationBarColor = resources.getColor(R.color.white, null)
        }

        // Resets ApiManager's shared merged-offers value each time this screen is created.
        ApiManager.mergedOffers = null
        // Empty when the intent or the extra is missing; only "manage_tab" changes what
        // setupBottomNav does.
        selectedTab = intent?.getStringExtra("selectedTab").orEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending hint callback, including a queued pause lambda, so none touches the
        // binding after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    private fun clearSearchHint() {
        binding.searchView.queryHint = ""
        // Removes only the rotator itself; a pause lambda already queued still re-posts it, but
        // the searchFocused check then ends it.
        handler.removeCallbacks(hintRotator)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logDebug("onNewIntent() called", TAG)
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // Deferred to the view's message queue; passing false fills in the text without
            // submitting it again.
            if (query != null) binding.searchView.post {
                querySubmitted = true
                binding.searchView.setQuery(query, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If the field still held focus, clearing it reports false to the focus listener, which
        // onSearchFocusChanged ignores.
        binding.searchView.clearFocus()
        // The flag is set only by a focus handoff to VasSearchActivity, so coming back restarts
        // the typing from the first hint.
        if (searchFocused) {
            searchFocused = false
            startHintRotation()
        }
    }

    override fun inflateBinding(): ActivityVasHomeBinding {
        return ActivityVasHomeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun initObservers() {
        setupSearchView()
        setupObservers()
        setupBottomNav()

        binding.backButton.setOnClickListener { super.onBackPressed() }
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.subscriptions)
    }

    override fun onBackNavigated() {
        // showFragment replaces without addToBackStack, so switching tabs adds no entries to this
        // count.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            openActivity(DashboardActivity::class.java, finishSource = true)
        }
    }

    private fun onSearchFocusChanged(hasFocus: Boolean) {
        // Only gaining focus acts; losing it leaves the flag set until onResume clears it.
        if (hasFocus) {
            searchFocused = true
            clearSearchHint()
            openActivity(VasSearchActivity::class.java)
        }
    }

    private fun setupObservers() {
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, fragment)
            commit()
        }
    }

    private fun setupBottomNav() {
        // The manage tab is selected after 1000 ms through a separate Handler, so
        // startHintRotation's clearing of the shared handler cannot cancel it. The selection fires
        // the listener installed below, which shows VasManageFragment; until then the container
        // stays empty.
        if (selectedTab == "manage_tab") {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.bottomNavigation.selectedItemId = R.id.nav_manage
            }, 1000)
        } else {
            showFragment(ActivatedVasFragment.createInstance())
        }

        // Returning true marks the tapped item as selected; unknown ids return false and leave the
        // selection as it was.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_activate -> {
                    showFragment(ActivatedVasFragment.createInstance())
                    true
                }

                R.id.nav_manage -> {
                    showFragment(VasManageFragment.newInstance())
                    true
                }

                else -> false
            }
        }
    }

    private fun setupSearchView() {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        binding.searchView.apply {
            // Uses this activity's searchable configuration; ACTION_SEARCH intents reaching
            // onNewIntent copy their query back into the field.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Keeps the field expanded instead of collapsing it to an icon.
            isIconifiedByDefault = false
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                onSearchFocusChanged(hasFocus)
            }
            setOnClickListener {
                this@VasHomeActivity.openActivity(VasSearchActivity::class.java)
            }
        }
    }

    /**
     * Takes the second element of each voice pack, skipping packs that lack one; a null voicePacks
     * leaves the list empty, and the rotator then stops at once.
     */
    fun loadHintStrings() {
        hintStrings.clear()
        GlobalVariable.voicePacks?.forEach { pack ->
            val bing = pack.getOrNull(1)
            if (bing != null) hintStrings.add(bing)
        }
        startHintRotation()
    }

    private fun startHintRotation() {
        // Clearing all messages first keeps a single rotator chain running, even if a pause lambda
        // was still pending.
        handler.removeCallbacksAndMessages(null)
        hintIndex = 0
        hintLength = 0
        handler.post(hintRotator)
    }

    companion object
}
