/*
 * Hosts the value-added service screens in one container. Once observers are set up, the title bar
 * shows a balance and ActiveServiceFragment opens first. showFragment creates any Fragment class
 * by reflection and swaps it into the container with a back stack entry. It also sets the title
 * for the two known fragment types. updateBalanceTitle picks the prepaid or postpaid figure cached
 * in ApiManager, depending on GlobalVariable.token.
 */
package net.solroza.airtelsc.ui.vas

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.databinding.ActivityVasBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.model.availableBalanceOrLimit
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.vas.fragment.ActiveServiceFragment
import net.solroza.airtelsc.ui.vas.fragment.VasAddServiceFragment
import net.solroza.airtelsc.utils.GlobalVariable

class VasActivity : CoreBaseWithBackActivity<VasViewModel, ActivityVasBinding>() {

    override fun inflateBinding(): ActivityVasBinding {
        return ActivityVasBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVasBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.airtel_services_vas)
    }

    override fun initObservers() {
        updateBalanceTitle()
        showFragment(ActiveServiceFragment::class.java)
    }

    /**
     * The class must be a Fragment with a public no-argument constructor; otherwise the exception
     * is printed and nothing changes.
     */
    fun showFragment(fragmentClass: Class<*>, bundle: Bundle? = null) {
        var fragment: Fragment? = null

        try {
            fragment = fragmentClass.newInstance() as Fragment
            fragment.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (fragment != null) {
            // Each call adds a back stack entry, so Back returns to the previous fragment; the tag
            // is the class's simple name.
            supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(
                    R.id.fragmentContainer,
                    fragment,
                    fragment.javaClass.kotlin.simpleName,
                )
                .commit()

            // Any other fragment type keeps the current title.
            when (fragment) {
                is ActiveServiceFragment -> {
                    setTitle(getString(R.string.airtel_services_vas_title))
                }

                is VasAddServiceFragment -> {
                    setTitle(getString(R.string.add_service))
                }
            }
        }
    }

    fun updateBalanceTitle() {
        // Any token other than "prepaid", null included, takes the postpaid branch.
        if (GlobalVariable.token == "prepaid") {
            // If no balance is cached yet, the title is left without an amount.
            ApiManager.prepaidBalance?.let { prepaidBalance ->
                showBalanceAmount(prepaidBalance.currentBalance().toString())
            }
        } else {
            ApiManager.postpaidBill?.let { postpaidBill ->
                showBalanceAmount(postpaidBill.availableBalanceOrLimit().toString())
            }
        }
    }
}
