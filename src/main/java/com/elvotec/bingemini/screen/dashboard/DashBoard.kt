/*
 * Hosts the main screen, where a bottom navigation bar drives switchToFragment. That method
 * records the chosen tab in the shared Constant.SELECTED_INDEX and replaces the R.id.fragment
 * container only when the index differs from the last one this activity showed. The starting tab
 * comes first from the "selected_tab_pos" extra and then from the "menu_index" extra, so onCreate
 * may switch twice. Tab selection also sets the global Constant.IS_TIMER_ACTIVE flag. On destroy,
 * the stored customer token is sent to the close-content endpoint from an IO coroutine.
 */
package com.elvotec.bingemini.screen.dashboard

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.screen.dashboard.fragment.sports.SportsFragment
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashBoard : AppCompatActivity() {

    var manager: FragmentManager? = null
    /**
     * Tab index for the first switch in onCreate; stays 1 unless "selected_tab_pos" is present in
     * the intent.
     */
    var currentFrag: Int = 1
    /**
     * Holds the "menu_index" extra, with -1 when it is absent, which handleBottomMenuRedirection
     * treats as no redirect.
     */
    var receivedValue: Int = -1

    /**
     * Starts at -1 so the first switchToFragment call in each new activity always commits, even
     * when the global SELECTED_INDEX already matches.
     */
    private var previousSelectedIndex = -1

    companion object {
        private const val TAG = "DashBoard"
    }

    /**
     * Closes the activity directly, so the fragment entries added to the back stack are not popped
     * one by one on back.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.b_activity_dashboard)

        receivedValue = intent.getIntExtra("menu_index", -1)

        // Despite the Tv suffix, the lookup is typed as ImageView, so the layout view must be an
        // ImageView or a subclass.
        findViewById<ImageView>(R.id.subscriptionTv).setOnClickListener {
            startActivity(Intent(this, PackageSubscriptionActivity::class.java))
        }

        findViewById<ImageView>(R.id.subscriptionIv).setOnClickListener {
            finish()
        }

        manager = this.supportFragmentManager

        val navigationView = findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)
        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("selected_tab_pos")) {
                // The key check keeps an absent extra from overriding the default of 1.
                currentFrag = intent.getIntExtra("selected_tab_pos", 1)
            }
        }

        switchToFragment(currentFrag)

        // FETCH LOGGED IN USER ID
        val customerToken: String? = Utility.getCustomerTokenFromPrefer(this)
        val customerId: String? = Utility.getCustomerIdFromPrefer(this)

        // Refresh the selected menu item whenever the back stack changes
        manager!!.addOnBackStackChangedListener {
            val currentFragment = manager!!.findFragmentById(R.id.fragment)
            currentFragment?.let { updateSelectedMenuItem(it) }
        }

        handleBottomMenuRedirection()

        if (Utility.getPaidOrUnpaidUser(this).contains(Constant.prime)) {
            Utility.showCustomToast(this, "You are a prime user")
        }

    }

    private fun updateSelectedMenuItem(currentFragment: Fragment) {

    }


    // BOTTOM NAVIGATION
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {

                // Every branch sets IS_TIMER_ACTIVE before switching: true only for sports. The
                // flag is a shared global, so other code reads the last tab chosen.
                R.id.navigation_home -> {

                    Constant.IS_TIMER_ACTIVE = false
                    switchToFragment(1)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_sports -> {

                    Constant.IS_TIMER_ACTIVE = true
                    switchToFragment(2)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_movies -> {

                    Constant.IS_TIMER_ACTIVE = false
                    switchToFragment(3)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_series -> {

                    Constant.IS_TIMER_ACTIVE = false
                    switchToFragment(4)
                    return@OnNavigationItemSelectedListener true
                }
            }
            // Returning false for an unknown id leaves the tapped item unselected in the bar.
            false
        }

    // load fragment
    private fun switchToFragment(index: Int) {
        val currentFragment = manager!!.findFragmentById(R.id.fragment)

        // Begin the transaction
        val transaction = manager!!.beginTransaction()
        // To keep the each page in the backstack
        transaction.addToBackStack(null)

        // Indexes outside 1 to 4 leave SELECTED_INDEX unchanged, so the comparison below uses
        // whatever value was set last.
        when (index) {
            1 -> {
                Constant.SELECTED_INDEX = 1
            }
            2 -> {
                Constant.SELECTED_INDEX = 2
            }
            3 -> {
                Constant.SELECTED_INDEX = 3
            }
            4 -> {
                Constant.SELECTED_INDEX = 4
            }
        }

        // Example: calling with 2 when the previous index is 1 commits a replace and stores 2,
        // while a second call with 2 builds the transaction but never commits it.
        if (previousSelectedIndex != Constant.SELECTED_INDEX) {
            previousSelectedIndex = Constant.SELECTED_INDEX
            // Each committed switch places a new SportsFragment instance in the container,
            // whichever index was requested.
            transaction.replace(R.id.fragment, SportsFragment(), null)
            transaction.commit()
        }
    }

    override fun onDestroy() {
        try {
            // Launch a coroutine in the IO dispatcher for network calls or other IO-bound tasks
            CoroutineScope(Dispatchers.IO).launch {
                // The request runs on an IO thread because the work is launched outside the
                // main-thread lifecycle.
                callForFetchingCloseContentResponse()
            }

            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // CALL FOR FETCH CLOSE ITEM
    private fun callForFetchingCloseContentResponse() {

        val RETROFIT = APIInterface.create()

        val customerToken: String = Utility.getCustomerTokenFromPrefer(this)

        // enqueue is asynchronous, and CloseContentResponseCallback receives the result.
        RETROFIT.getCloseContentResponse(customerToken)
            .enqueue(com.elvotec.bingemini.network.CloseContentResponseCallback())
    }

    fun showMessageDialog(headingText: String?, message: String): Dialog {
        val dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_message)
        // The dialog cannot be closed by back or an outside tap, so btnOK is the only way out.
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.messageText).text = message

        // A null heading hides the header view, and the message fills the dialog alone.
        if (headingText != null) {
            dialog.findViewById<TextView>(R.id.headerText).text = headingText
        } else {
            dialog.findViewById<TextView>(R.id.headerText).visibility = View.GONE
        }
        dialog.findViewById<Button>(R.id.btnOK).setOnClickListener {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
            }
        }
        val window = dialog.window
        // The transparent window background lets the layout's own shape show through.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The dialog is still returned when the activity is finishing, but it is never shown.
        if (!isFinishing) {
            dialog.show()
        }

        return dialog
    }

    // Switch to the tab requested through the intent
    private fun handleBottomMenuRedirection() {

        // This runs after the first switch in onCreate. If menu_index equals the tab already
        // shown, no new transaction is committed.
        when (receivedValue) {

            -1 -> {}
            1 -> switchToFragment(1)

            2 -> switchToFragment(2)

            3 -> switchToFragment(3)

            4 -> switchToFragment(4)
        }
    }

    // Activity redirection with finish
    fun <T> redirectToActivity(redirectActivity: Class<T>) {
        // Calling finish after startActivity removes this screen, so back from the new activity
        // does not return here.
        val intent = Intent(this, redirectActivity)
        startActivity(intent)
        finish()
    }

    // Activity redirection without finish
    fun <T> redirectToActivityWithoutFinish(redirectActivity: Class<T>) {
        val intent = Intent(this, redirectActivity)
        startActivity(intent)
    }
}
