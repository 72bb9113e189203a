/*
 * Reads the activated Vase from the arguments and fills three texts. With no argument, or one of
 * another type, the cast gives null and every text is set to null.
 */
package net.solroza.airtelsc.ui.vas.fragment

import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.databinding.VasDetailBinding
import net.solroza.airtelsc.model.vasdetailscategory.Vase
import net.solroza.airtelsc.ui.vas.VasActivity
import net.solroza.airtelsc.ui.vas.VasViewModel

/**
 * The service just activated from VasAddServiceFragment (argument: the Vase under its class name);
 * Done returns to the active services.
 */
class VasDetailFragment : CoreBaseFragment<VasViewModel, VasDetailBinding>() {

    override fun createBinding() = VasDetailBinding.inflate(layoutInflater)

    @Suppress("DEPRECATION")
    override fun setupUI() {
        val vas = arguments?.getSerializable(Vase::class.java.simpleName) as? Vase
        // displayName wins; serviceName is used only when displayName is null, not when it is
        // empty.
        binding.tvVasName.text = vas?.displayName ?: vas?.serviceName
        binding.tvVasDetails.text = vas?.details
        binding.tvExpiryDate.text = vas?.serviceExpiryDate
        // Done asks the hosting VasActivity to show ActiveServiceFragment. In any other activity
        // the tap does nothing.
        binding.btnDone.setOnClickListener {
            (activity as? VasActivity)?.showFragment(ActiveServiceFragment::class.java)
        }
    }
}
